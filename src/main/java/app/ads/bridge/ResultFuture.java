package app.ads.bridge;

import ads.ResponseCallback;

/**
 * Completes the future with each delivered response.
 */
public final class ResultFuture<T> extends com.google.android.gms.internal.ads.b2_2<T> implements ResponseCallback<T> {
    public ResultFuture(FutureSource source) {
    }

    @Override
    public final void onResponse(T result) {
        super.e(result);
    }
}
