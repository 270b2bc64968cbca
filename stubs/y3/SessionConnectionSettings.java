// Stand-in for the SDK's connection settings of one session: the stored settings, the session's name and whether the VPN restarts.
package y3;

public class SessionConnectionSettings extends ConnectionSettings {
    public final boolean restartVpn;
    public final ConnectionSettings settings;
    public final String name;

    public SessionConnectionSettings(boolean restartVpn, ConnectionSettings settings, String name) {
        this.restartVpn = restartVpn;
        this.settings = settings;
        this.name = name;
    }
}
