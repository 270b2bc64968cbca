// Stand-in for the SDK's session resolver, handed in by callers (the SDK is not served).
package com.anchorfree.sdk;

import android.os.Bundle;

import app.connection.ConnectionAttemptId;
import app.vpn.diagnostics.SessionInfo;
import app.vpn.diagnostics.TransportConfig;
import connection.ConnectionRequest;
public interface d0_2 {
    SessionInfo h(Bundle extras);

    TransportConfig p(ConnectionRequest request);

    String g(SessionInfo session, ConnectionAttemptId id, boolean reconnect);
}
