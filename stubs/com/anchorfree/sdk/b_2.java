// Stand-in for the SDK's remote-config backend wrapper (the SDK is not served).
package com.anchorfree.sdk;

import app.vpn.diagnostics.Backend;

public class b_2 {
    public final Backend backend;

    public b_2(Backend backend) {
        this.backend = backend;
    }
}
