// Stand-in for the ad SDK's string request base (Volley's StringRequest)
package ads;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public abstract class BaseRequest extends StringRequest {
    public BaseRequest(int method, String url, Response.Listener<String> callback, Response.ErrorListener listener) {
        super(method, url, callback, listener);
    }

    @Override
    protected void deliverResponse(String response) {
        setUrl(response);
    }

    /** Delivers the response string to the callback. */
    public void setUrl(String response) {
        super.deliverResponse(response);
    }
}
