/*
 * A ServiceLocator factory that builds a RemoteConfigLoader from an argument map. The map holds a
 * ClientInfo under "client" and may hold a Backend under "backend". When no backend is supplied,
 * one is built through BackendFactory with a ServiceConfigProvider over the stored pipeline for
 * "remote-config". Both the loader and its RemoteConfigRepository take the client's carrier id.
 */
package app.vpn.diagnostics;

import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.b_2;
import com.anchorfree.sdk.j0_2;
import com.anchorfree.sdk.m_2;
import com.anchorfree.sdk.KeyValueStorage;
import com.anchorfree.sdk.u_2;
import com.anchorfree.sdk.z_2;

import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.Executors;

import app.di.ServiceLocator;

import useragent.UserAgentProvider;

public class RemoteConfigLoaderFactory implements ServiceLocator.Factory<RemoteConfigLoader> {
    public final Context context;
    public j0_2 storage;
    public final Gson serializer;
    public final KeyValueStorage keyValueStorage;
    public final m_2 parameters;

    public RemoteConfigLoaderFactory(Context context, j0_2 storage, Gson serializer, KeyValueStorage keyValueStorage, m_2 parameters) {
        this.context = context;
        this.storage = storage;
        this.serializer = serializer;
        this.keyValueStorage = keyValueStorage;
        this.parameters = parameters;
    }

    @Override
    public RemoteConfigLoader create(Map<String, Object> args) {
        // A null map or a missing client returns null instead of a loader, so lookups through the
        // locator must allow for no result.
        if (args == null)
            return null;
        ClientInfo clientInfo = (ClientInfo)args.get("client");
        if (clientInfo == null)
            return null;
        Backend backend = (Backend)args.get("backend");
        if (backend==null) {
            z_2 vpnSettings = ServiceLocator.getInstance().require(z_2.class);
            // The version string and a new single-thread callback executor are fixed here. Every
            // call made without a "backend" entry therefore builds a separate backend.
            backend = BackendFactory.createBackend(context,
                    clientInfo,
                    "3.5.0",
                    UserAgentProvider.getUserAgent(context),
                    new ServiceConfigProvider(storage, "remote-config", vpnSettings),
                    Executors.newSingleThreadExecutor());
        }
        u_2 remoteSettings = ServiceLocator.getInstance().require(u_2.class);
        return new RemoteConfigLoader(keyValueStorage, new b_2(backend), clientInfo.getCarrierId(),
                new RemoteConfigRepository(serializer, remoteSettings, clientInfo.getCarrierId()), parameters);
    }
}
