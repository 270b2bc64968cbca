// Stand-in for the SDK's VPN state, an opaque value handed in by callers (the SDK is not served).
package com.anchorfree.vpnsdk.vpnservice;

public interface j_2 {}
