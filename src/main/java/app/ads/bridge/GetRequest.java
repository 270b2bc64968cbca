/*
 * Volley GET request that completes a future with the raw NetworkResponse and records the exchange
 * in its own RequestLogger. The start is logged at construction, the headers and status on
 * delivery, and the body only when body logging is on. Errors reach the same future through
 * ErrorForwardingListener.
 */
package app.ads.bridge;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

import ads.RequestLogger;

public final class GetRequest extends Request {
    public final com.google.android.gms.internal.ads.b2_2<NetworkResponse> future;
    public final RequestLogger requestLog;

    public GetRequest(String url, Map<String, String> headers,
                      com.google.android.gms.internal.ads.b2_2<NetworkResponse> future) {
        // The method matches the "GET" passed to the logger.
        super(Request.Method.GET, url, new ErrorForwardingListener(future));
        this.future = future;
        // Each request creates its own logger, so logging state is not shared between requests.
        this.requestLog = new RequestLogger(null);
        this.requestLog.start(url, "GET", null, null);
    }

    @Override
    public final void deliverResponse(Object o) {
        NetworkResponse response = (NetworkResponse) o;
        requestLog.setResponse(response.headers, response.statusCode);
        byte[] data = response.data;
        // The body is logged only when the global switch is on and the response actually carries
        // data.
        if (RequestLogger.isBodyLogging() && data != null) {
            requestLog.logBody(data);
        }
        future.e(response);
    }

    @Override
    public final Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The parsed result is the response itself, with cache headers, so deliverResponse
        // receives the unmodified NetworkResponse.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }
}
