// Stand-in for the ad SDK's request error (a Volley error)
package ads;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ResponseError extends VolleyError {
    public ResponseError(Throwable cause) {
        super(cause);
    }

    /** Hands Volley's errors on to the listener. */
    public static Response.ErrorListener forward(ResponseListener listener) {
        return e -> listener.onErrorResponse(e instanceof ResponseError ? (ResponseError) e : new ResponseError(e));
    }
}
