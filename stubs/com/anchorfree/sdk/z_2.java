// Stand-in for the SDK's VPN settings, handed in by callers (the SDK is not served).
package com.anchorfree.sdk;

import bolts.Task;
import y3.ConnectionSettings;

public interface z_2 {
    Task<ConnectionSettings> d();
}
