// Stand-in for the VPN SDK's hydra transport error (the SDK is not served).
package hydra;

import exceptions.VpnTransportException;

public class HydraVpnTransportException extends VpnTransportException {
    public HydraVpnTransportException(int code, String message) {
        super(code, message);
    }
}
