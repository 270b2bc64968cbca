// Stand-in for the SDK's session repository, handed in by callers (the SDK is not served).
package com.anchorfree.sdk;

import app.vpn.diagnostics.TransportConfig;
import async.PendingResult;
import java.util.List;
import spec.ClassSpec;
import tasks.Task;
public interface j0_2 {
    PendingResult<List<TransportConfig>> b0();

    k2.j_2<SessionConfig> V();

    Task<List<ClassSpec>> X();
}
