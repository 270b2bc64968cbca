// Stand-in for the SDK's exception that carries tracking extras along with its cause.
package errors;

import java.util.Map;

public class TrackableException extends SdkException {
    public final Map<String, String> extras;

    public TrackableException(Map<String, String> extras, SdkException cause) {
        super(cause.getMessage(), cause);
        this.extras = extras;
    }
}
