/*
 * Volley request that sends a fixed byte body and header map and reports every URL change to a
 * RequestLogger. The utils argument passed to the constructor is not kept.
 */
package app.ads.bridge;

import com.android.volley.Response;

import java.util.Collections;
import java.util.Map;

import ads.BaseRequest;
import ads.RequestLogger;

public final class ByteBodyRequest extends BaseRequest {
    public final byte[] body;
    public final Map headers;
    public final RequestLogger requestLogger;

    public ByteBodyRequest(com.google.android.gms.ads.internal.util.c_2 utils, int method, String url,
                           Response.Listener callback, Response.ErrorListener errorListener, byte[] body, Map headers,
                           RequestLogger requestLogger) {
        super(method, url, callback, errorListener);
        this.body = body;
        this.headers = headers;
        this.requestLogger = requestLogger;
    }

    @Override
    public final byte[] getBody() {
        if (body == null) {
            return null;
        }
        return body;
    }

    @Override
    public final void setUrl(String url) {
        // The logger is told first, so it records the new URL before the base class stores it.
        requestLogger.logUrl(url);
        super.setUrl(url);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A null header map is turned into an empty map, so callers never receive null from this
        // method.
        if (headers == null) {
            return Collections.emptyMap();
        }
        return headers;
    }
}
