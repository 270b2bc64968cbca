/*
 * Builds a Backend for one client by gathering shared services from ServiceLocator, creating
 * carrier-specific request and settings objects, and packing them into a BackendConfig. The config
 * is then handed to the e_2 constructor, whose result is returned as the Backend, along with the
 * key-value storage, the transport component and two executors. Each call creates its own
 * transport component, network client and single-thread executor.
 */
package app.vpn.diagnostics;

import android.content.Context;

import backend.BackendConfig;
import backend.BackendConfigBuilder;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.celpher.PartnerCelpher;
import com.anchorfree.sdk.CarrierSettings;
import com.anchorfree.sdk.HttpRequestFactory;
import com.anchorfree.sdk.KeyValueStorage;
import com.anchorfree.sdk.b0_2;
import com.anchorfree.sdk.e_2;
import com.anchorfree.sdk.m_2;

import info.ServiceInfoProvider;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import http.HttpClient;
import network.NetworkClient;

import app.di.ServiceLocator;

import transport.TransportComponent;
import transport.TransportComponentFactory;

public class BackendFactory {

    public static Backend createBackend(Context context,
                                        ClientInfo clientInfo,
                                        String sdkVersion,
                                        String userAgent,
                                        ServiceConfigProvider configProvider,
                                        Executor callbackExecutor) {

        // Most services are fetched with require. Only the HttpClient factory is fetched with get,
        // and it is passed to NetworkClientBuilder exactly as returned.
        KeyValueStorage keyValueStorage = ServiceLocator.getInstance().require(KeyValueStorage.class);
        m_2 sdkSettings = ServiceLocator.getInstance().require(m_2.class);

        // Both objects are built from the same storage and the client's carrier id.
        HttpRequestFactory httpRequestFactory = new HttpRequestFactory(keyValueStorage, clientInfo.getCarrierId());
        CarrierSettings carrierSettings = new CarrierSettings(keyValueStorage, clientInfo.getCarrierId());

        ServiceInfoProvider serviceInfoProvider = ServiceLocator.getInstance().require(ServiceInfoProvider.class);
        TransportComponentFactory transportComponentFactory = ServiceLocator.getInstance().require(TransportComponentFactory.class);
        HttpClient.Factory httpClientFactory = ServiceLocator.getInstance().get(HttpClient.Factory.class);

        // This one transport component is put into the config and is also passed directly to e_2,
        // so both hold the same instance.
        TransportComponent transportComponent = transportComponentFactory.create(context, clientInfo);
        NetworkClient networkClient = new NetworkClientBuilder(context, configProvider, httpClientFactory).build();

        BackendConfig config = new BackendConfigBuilder()
                .requestFactory(httpRequestFactory)
                .carrierSettings(carrierSettings)
                .clientInfo(clientInfo)
                .serviceInfoProvider(serviceInfoProvider)
                .context(context)
                .sdkVersion(sdkVersion)
                .userAgent(userAgent)
                .networkClient(networkClient)
                .transportComponent(transportComponent)
                .cipher(new PartnerCelpher(context))
                .build();

        b0_2 backendConfig = ServiceLocator.getInstance().require(b0_2.class);
        // The caller supplies callbackExecutor. A fresh single-thread executor is created here for
        // every backend built.
        return new e_2(config, keyValueStorage, clientInfo, backendConfig, sdkSettings, transportComponent, callbackExecutor, Executors.newSingleThreadExecutor());
    }
}
