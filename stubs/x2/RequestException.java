// Stand-in for the SDK's HTTP request exception (the SDK is not served).
package x2;

public class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }
}
