// Stand-in for the VPN SDK's transport error with its code (the SDK is not served).
package exceptions;

public class VpnTransportException extends VpnException {
    private final int code;

    public VpnTransportException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
