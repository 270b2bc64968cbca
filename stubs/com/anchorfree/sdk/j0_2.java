// Stand-in for the SDK's session repository, handed in by callers (the SDK is not served).
package com.anchorfree.sdk;

import app.vpn.diagnostics.TransportConfig;
import java.util.List;
import spec.ClassSpec;
import bolts.Task;

public interface j0_2 {
    Task<List<TransportConfig>> b0();

    Task<SessionConfig> V();

    Task<List<ClassSpec>> X();
}
