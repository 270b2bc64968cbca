// Stand-in for the VPN SDK's connection states (the SDK is not served).
package com.anchorfree.vpnsdk.vpnservice;

public enum VPNState {
    IDLE, CONNECTING_VPN, CONNECTED
}
