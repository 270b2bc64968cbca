// Stand-in for the VPN SDK's network error (the SDK is not served).
package exceptions;

public class NetworkRelatedException extends VpnException {
    public NetworkRelatedException(String message, Throwable cause) {
        super(message, cause);
    }
}
