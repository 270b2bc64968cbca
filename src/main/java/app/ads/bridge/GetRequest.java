package app.ads.bridge;

import java.util.Map;

import ads.HttpHeaderParser;
import ads.NetworkResponse;
import ads.ParseResult;
import ads.RequestLogger;
import ads.SimpleRequest;

/**
 * GET request whose response goes to a future; errors reach the same future through
 * ErrorForwardingListener.
 */
public final class GetRequest extends SimpleRequest {
    public final com.google.android.gms.internal.ads.b2_2<NetworkResponse> future;
    public final RequestLogger requestLog;

    public GetRequest(String url, Map<String, String> headers,
                      com.google.android.gms.internal.ads.b2_2<NetworkResponse> future) {
        // Method 0 is GET, matching the "GET" passed to the logger.
        super(0, url, new ErrorForwardingListener(future));
        this.future = future;
        this.requestLog = new RequestLogger(null);
        this.requestLog.start(url, "GET", null, null);
    }

    @Override
    public final void deliverResponse(Object o) {
        NetworkResponse response = (NetworkResponse) o;
        // The status and headers are logged before the future completes, so the log is written by
        // then.
        requestLog.setResponse(response.headers, response.statusCode);
        RequestLogger log = this.requestLog;
        byte[] data = response.data;
        // The body is logged only when body logging is on and data is present.
        if (RequestLogger.isBodyLogging() && data != null) {
            log.logBody(data);
        }
        future.e(response);
    }

    @Override
    public final ParseResult<NetworkResponse> parseResponse(NetworkResponse response) {
        return ParseResult.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }
}
