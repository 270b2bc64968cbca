// Stand-in for the VPN SDK's error when the user declines the VPN permission (the SDK is not served).
package exceptions;

public class VpnPermissionDeniedException extends VpnException {
    public VpnPermissionDeniedException() {
        super("VPN permission denied");
    }
}
