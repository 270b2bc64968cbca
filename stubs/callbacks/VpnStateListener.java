// Stand-in for the VPN SDK's state listener (the SDK is not served).
package callbacks;

import com.anchorfree.vpnsdk.vpnservice.VPNState;

import exceptions.VpnException;

public interface VpnStateListener {
    void vpnStateChanged(VPNState state);

    void vpnError(VpnException e);
}
