// Stand-in for the VPN SDK's error when the VPN permission is revoked (the SDK is not served).
package exceptions;

public class VpnPermissionRevokedException extends VpnException {
    public VpnPermissionRevokedException() {
        super("VPN permission revoked");
    }
}
