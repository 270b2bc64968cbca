/*
 * Builds the backend, the remote config loader and the connection settings with dependencies
 * registered on a freshly reset ServiceLocator. The tests check that the client info, carrier id,
 * user agent and transport component reach the objects built. They also check when
 * ServiceConfigProvider yields settings, which depends on whether the session config exists and
 * whether reconnecting was requested.
 */
package app.vpn.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.di.ServiceLocator;
import bolts.Task;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.KeyValueStorage;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.b0_2;
import com.anchorfree.sdk.e_2;
import com.anchorfree.sdk.j0_2;
import com.anchorfree.sdk.m_2;
import com.anchorfree.sdk.u_2;
import com.anchorfree.sdk.z_2;
import info.ServiceInfoProvider;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import sdk.credentials.SwitchableCredentialsSource;
import spec.ClassSpec;
import transport.TransportComponent;
import transport.TransportComponentFactory;
import y3.ConnectionSettings;
import y3.SessionConnectionSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendFactoryTest {
    final ConnectionSettings stored = new ConnectionSettings();
    /**
     * Always completes with the same stored settings, so assertSame can check they are passed
     * through.
     */
    final z_2 vpnSettings = () -> Task.call(() -> stored);

    /**
     * The V override completes with the given config, which may be null; the other two overrides
     * return null.
     */
    static j0_2 sessions(SessionConfig config) {
        return new j0_2() {
            public Task<List<TransportConfig>> b0() { return null; }
            public Task<SessionConfig> V() { return Task.call(() -> config); }
            public Task<List<ClassSpec>> X() { return null; }
        };
    }

    @Test
    public void buildsBackendRemoteConfigLoaderAndConnectionSettings() {
        // Clearing the singleton makes getInstance build a new locator, so the bindings below
        // start from nothing.
        ServiceLocator.instance = null;
        ServiceLocator locator = ServiceLocator.getInstance();
        TransportComponent component = new TransportComponent() {};
        locator.registerInstance(KeyValueStorage.class, new KeyValueStorage());
        locator.registerInstance(m_2.class, new m_2() {});
        locator.registerInstance(b0_2.class, new b0_2() {});
        locator.registerInstance(u_2.class, new u_2() {});
        locator.registerInstance(z_2.class, vpnSettings);
        locator.registerInstance(ServiceInfoProvider.class, new ServiceInfoProvider() {});
        // The factory ignores its arguments and returns the component made above, which the
        // backend must hold.
        locator.registerInstance(TransportComponentFactory.class, (TransportComponentFactory) (context, client) -> component);
        Context context = RuntimeEnvironment.getApplication();
        ClientInfo client = ClientInfo.newBuilder().carrierId("carrier1").build();

        e_2 backend = (e_2) BackendFactory.createBackend(context, client, "3.5.0", "agent", null, Runnable::run);
        assertSame(component, backend.transportComponent);
        assertSame(client, backend.config.clientInfo);
        // The carrier id is copied from the client info into the request factory.
        assertEquals("carrier1", backend.config.requestFactory.carrierId);
        assertEquals("agent", backend.config.userAgent);

        RemoteConfigLoader loader = new RemoteConfigLoaderFactory(context, sessions(null), SwitchableCredentialsSource.createSerializer(),
                new KeyValueStorage(), null).create(Collections.singletonMap("client", client));
        assertEquals("carrier1", loader.carrierId);
        assertTrue(loader.backend.backend instanceof e_2);

        SessionConnectionSettings settings = (SessionConnectionSettings) new ServiceConfigProvider(
                sessions(new SessionConfig.Builder().build()), "probe", vpnSettings).getConnectionConfig().getResult();
        // With a session config present, the settings ask for a VPN restart and carry the stored
        // settings and the given name.
        assertTrue(settings.restartVpn);
        assertSame(stored, settings.settings);
        assertEquals("probe", settings.name);
    }

    @Test
    public void withoutSessionConfigSettingsOnlyWhenReconnecting() {
        // With no session config and no reconnect flag the result is null; passing true for the
        // flag still returns the stored settings.
        assertNull(new ServiceConfigProvider(sessions(null), "probe", vpnSettings).getConnectionConfig().getResult());
        assertSame(stored, ((SessionConnectionSettings) new ServiceConfigProvider(sessions(null), "probe", vpnSettings, true)
                .getConnectionConfig().getResult()).settings);
        // A map without a "client" entry makes create return null.
        assertNull(new RemoteConfigLoaderFactory(null, null, null, null, null).create(Collections.emptyMap()));
    }
}
