// Stand-in for the SDK's VPN settings, handed in by callers (the SDK is not served).
package com.anchorfree.sdk;

import k2.j_2;
import y3.ConnectionSettings;
public interface z_2 {
    j_2<ConnectionSettings> d();
}
