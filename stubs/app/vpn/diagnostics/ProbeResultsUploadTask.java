// Stand-in for the SDK's probe results upload (the SDK and its server are not here): it keeps what it would upload.
package app.vpn.diagnostics;

import java.util.List;

import app.connection.ConnectionAttemptId;

import com.anchorfree.vpnsdk.vpnservice.j_2;

public class ProbeResultsUploadTask implements Runnable {
    public final List<ProbeResult> results;
    public final ConnectionAttemptId attemptId;
    public final ConnectionConfig config;
    public final PublicIpProvider.IpInfo ipInfo;
    public final j_2 state;

    public ProbeResultsUploadTask(List<ProbeResult> results, ConnectionAttemptId attemptId, ConnectionConfig config,
                                  PublicIpProvider.IpInfo ipInfo, j_2 state) {
        this.results = results;
        this.attemptId = attemptId;
        this.config = config;
        this.ipInfo = ipInfo;
        this.state = state;
    }

    public void run() {
    }
}
