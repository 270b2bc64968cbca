/*
 * Future that also serves as a Volley success listener, passing each response to its own e method.
 * The source argument is not kept.
 */
package app.ads.bridge;

import com.android.volley.Response;

public final class ResultFuture<T> extends com.google.android.gms.internal.ads.b2_2<T> implements Response.Listener<T> {
    public ResultFuture(FutureSource source) {
    }

    @Override
    public final void onResponse(T result) {
        super.e(result);
    }
}
