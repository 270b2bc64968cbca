// Stand-in for the SDK's session info: the saved session with its client info and whether it is a reconnect or restart.
package app.vpn.diagnostics;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;

import config.SavedSession;

public class SessionInfo extends SavedSession {
    final ClientInfo clientInfo;
    final boolean reconnect;
    final boolean restart;

    public SessionInfo(SessionConfig config, ClientInfo clientInfo, boolean reconnect, boolean restart) {
        super(config);
        this.clientInfo = clientInfo;
        this.reconnect = reconnect;
        this.restart = restart;
    }

    public SessionConfig getSessionConfig() {
        return getConfig();
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public boolean isReconnect() {
        return reconnect;
    }

    public boolean isRestart() {
        return restart;
    }
}
