/*
 * Volley error listener that logs a warning naming the URL and the error, then calls the future's
 * onResponse with null, so the failure reaches the future as a null result rather than as an
 * error.
 */
package app.ads.bridge;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ads.AdLog;

public final class UrlLoadErrorListener implements Response.ErrorListener {
    public final String url;
    public final ResultFuture future;

    public UrlLoadErrorListener(com.google.android.gms.ads.internal.util.c_2 utils, String url, ResultFuture future) {
        this.url = url;
        this.future = future;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        String urlValue = this.url;
        String errorString = error.toString();
        // String.valueOf turns null into "null", so these lengths never fail on null. The extra 21
        // covers the 20-character prefix plus the newline.
        int urlLen = String.valueOf(urlValue).length();
        int errLen = String.valueOf(errorString).length();
        String message = new StringBuilder(urlLen + 21 + errLen)
                .append("Failed to load URL: ")
                .append(urlValue)
                .append("\n")
                .append(errorString)
                .toString();
        AdLog.warn(message);
        future.onResponse(null);
    }
}
