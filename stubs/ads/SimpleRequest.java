// Stand-in for the ad SDK's request base (a Volley request)
package ads;

import com.android.volley.Request;
import com.android.volley.Response;

public abstract class SimpleRequest<T> extends Request<T> {
    public SimpleRequest(int method, String url, ResponseListener listener) {
        super(method, url, ResponseError.forward(listener));
    }

    @Override
    protected Response<T> parseNetworkResponse(com.android.volley.NetworkResponse r) {
        return parseResponse(r instanceof NetworkResponse ? (NetworkResponse) r
                : new NetworkResponse(r.statusCode, r.data, r.headers)).response;
    }

    public abstract ParseResult<T> parseResponse(NetworkResponse response);
}
