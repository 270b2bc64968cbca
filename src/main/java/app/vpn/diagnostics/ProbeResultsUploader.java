/*
 * Uploads probe results. It first asks the PublicIpProvider for IP info, then builds a
 * ProbeResultsUploadTask from that info and the connection data and runs it on a shared executor.
 * So uploadProbeResults returns before any upload happens.
 */
package app.vpn.diagnostics;

import bolts.Task;

import c4.TaskExecutors;

import com.anchorfree.sdk.i_2;
import com.anchorfree.vpnsdk.vpnservice.j_2;

import app.connection.ConnectionAttemptId;

import logging.Logger;

import java.util.List;

public class ProbeResultsUploader {

    public static final Logger LOG = i_2.e;

    public final PublicIpProvider ipProvider;

    public ProbeResultsUploader(PublicIpProvider ipProvider) {

        this.ipProvider = ipProvider;
    }


    public static Object postUploadTask(List<ProbeResult> probeResults, ConnectionAttemptId connectionAttemptId, ConnectionConfig connectionConfig, j_2 state, Task<PublicIpProvider.IpInfo> ipInfo) {
        // If the IP task faulted, getResult yields null and the upload is still posted.
        ProbeResultsUploadTask runnable = new ProbeResultsUploadTask(probeResults, connectionAttemptId, connectionConfig, ipInfo.getResult(), state);

        TaskExecutors.executor.execute(runnable);

        // continueWith needs a value back, so null is returned.
        return null;
    }

    public void uploadProbeResults(
            j_2 state,
            ConnectionAttemptId connectionAttemptId,
            ConnectionConfig connectionConfig,
            List<ProbeResult> probeResults
    ) {

        LOG.debug("ProbeTestResultsUpload in state %s", state);

        ipProvider.getIpInfo().continueWith(ipInfo -> {
            return postUploadTask(probeResults, connectionAttemptId, connectionConfig, state, ipInfo);
        });
    }
}
