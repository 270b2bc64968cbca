/*
 * Builds the ConnectionSettings for a connection from a session config and stored settings, both
 * obtained as Bolts tasks: first the session, then the settings. The reconnecting flag, fixed at
 * construction, changes how a missing session config and the keep-VPN option are handled.
 */
package app.vpn.diagnostics;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.j0_2;
import com.anchorfree.sdk.z_2;

import bolts.Task;

import y3.ConnectionSettings;
import y3.SessionConnectionSettings;

public class ServiceConfigProvider {

    public final j0_2 sessionManager;

    public final String name;

    public final z_2 vpnSettings;

    public final boolean reconnecting;

    public ServiceConfigProvider(j0_2 sessionManager, String name, z_2 vpnSettings) {
        this(sessionManager, name, vpnSettings, false);
    }

    public ServiceConfigProvider(j0_2 sessionManager, String name, z_2 vpnSettings, boolean reconnecting) {
        this.sessionManager = sessionManager;
        this.name = name;
        this.vpnSettings = vpnSettings;
        this.reconnecting = reconnecting;
    }

    /**
     * Get {@link ConnectionSettings} for current settings and config.
     * <p>
     * null - if there are no settings, or
     * there is no session config while not reconnecting.
     *
     * @return task with the connection settings
     */
    public Task<ConnectionSettings> getConnectionConfig() {
        return sessionManager.V()
                .continueWithTask((Task<SessionConfig> task) -> resolveSession(task))
        ;
    }

    private Task<ConnectionSettings> resolveSession(Task<SessionConfig> sessionConfigTask) {
        // A faulted session task yields null here, which is handled like a missing session config.
        final SessionConfig sessionConfig = sessionConfigTask.getResult();

        return vpnSettings.d()
                .continueWith(task -> createConnectionConfig(sessionConfig, task));
    }

    private ConnectionSettings createConnectionConfig(SessionConfig sessionConfig, Task<ConnectionSettings> getSettingsTask) {
        ConnectionSettings settings = getSettingsTask.getResult();

        if (settings != null && sessionConfig != null) {
            // The first argument is the negation of keepVpnOnReconnect. With the option set and
            // reconnecting false it is false; with reconnecting true it is always true.
            boolean keepVpnOnReconnect = sessionConfig.isKeepVpnOnReconnect() && !reconnecting;
            return new SessionConnectionSettings(!keepVpnOnReconnect, settings, name);
        } else if (reconnecting && settings != null) {
            // reconnecting without a session config still uses the stored settings
            return new SessionConnectionSettings(true, settings, name);
        } else {
            // Null when settings are missing, or when the session config is missing and
            // reconnecting is false.
            return null;
        }
    }
}
