/*
 * A mutable bundle of everything one credentials load needs: the source to ask, the connection
 * ids, the protocol name, the session, the extras and the resolved transport.
 * SwitchableCredentialsSource builds it once the transport and remote config are resolved, and
 * loadCredentials reads it back. In that use, serverProtocol holds the resolved transport's name.
 */
package sdk.credentials;

import android.os.Bundle;

import app.connection.ConnectionAttemptId;

import app.vpn.diagnostics.SessionInfo;

import credentials.CredentialsSource;

public class CredentialsRequest {
    public CredentialsSource source;
    public String caid;
    public ConnectionAttemptId connectionAttemptId;
    public String parentCaid;
    public String serverProtocol;
    public SessionInfo session;
    public Bundle bundle;
    public TransportHolder transport;

    public CredentialsRequest(CredentialsSource source, String caid, ConnectionAttemptId connectionAttemptId, String parentCaid, String serverProtocol, SessionInfo session, Bundle bundle, TransportHolder transportHolder) {
        this.source = source;
        this.caid = caid;
        this.connectionAttemptId = connectionAttemptId;
        this.parentCaid = parentCaid;
        this.serverProtocol = serverProtocol;
        this.session = session;
        this.bundle = bundle;
        this.transport = transportHolder;
    }
}
