package app.ads.bridge;

import ads.ResponseError;
import ads.ResponseListener;

/**
 * Fails the wrapped future with the response error.
 */
public final class ErrorForwardingListener implements ResponseListener {
    public final com.google.android.gms.internal.ads.b2_2 future;

    public ErrorForwardingListener(com.google.android.gms.internal.ads.b2_2 future) {
        this.future = future;
    }

    @Override
    public final void onErrorResponse(ResponseError error) {
        future.f(error);
    }
}
