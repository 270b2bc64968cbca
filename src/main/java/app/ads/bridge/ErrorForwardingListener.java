/*
 * Volley error listener that passes every VolleyError, unchanged, to the f method of the future it
 * was built with.
 */
package app.ads.bridge;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorForwardingListener implements Response.ErrorListener {
    public final com.google.android.gms.internal.ads.b2_2 future;

    public ErrorForwardingListener(com.google.android.gms.internal.ads.b2_2 future) {
        this.future = future;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        future.f(error);
    }
}
