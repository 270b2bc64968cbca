// Stand-in for the VPN SDK's base exception (the SDK is not served).
package exceptions;

public class VpnException extends Exception {
    public VpnException(String message) {
        super(message);
    }

    public VpnException(String message, Throwable cause) {
        super(message, cause);
    }
}
