// Stand-in for the ad SDK's string request base (Volley's StringRequest)
package ads;

import com.android.volley.toolbox.StringRequest;

public abstract class BaseRequest extends StringRequest {
    public BaseRequest(int method, String url, ResponseCallback callback, ResponseListener listener) {
        super(method, url, callback::onResponse, ResponseError.forward(listener));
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
