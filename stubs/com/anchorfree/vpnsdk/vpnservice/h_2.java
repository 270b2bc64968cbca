// Stand-in for the SDK's VPN service internals (the SDK is not served); the body SuspendInvoker stands for does nothing here.
package com.anchorfree.vpnsdk.vpnservice;

import bolts.Task;

public class h_2 {
    public static Object d(h_2 service, boolean restart, Exception error, Task request, boolean connected, String token, Task task) {
        return null;
    }
}
