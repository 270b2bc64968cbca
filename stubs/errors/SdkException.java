// Stand-in for the SDK's base exception: an exceptions.VpnException, the type the app's callbacks take.
package errors;

public class SdkException extends exceptions.VpnException {
    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }

    public static SdkException cast(Throwable t) {
        return t instanceof SdkException ? (SdkException) t : new SdkException(String.valueOf(t), t);
    }
}
