// Stand-in for the ad SDK's async transform that continues with a given future
package ads;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureAdapter<I, O> implements AsyncTransform<I, O> {
    public final AsyncValue<O> next;

    public FutureAdapter(AsyncValue<O> next) {
        this.next = next;
    }

    @Override
    public ListenableFuture<O> apply(I input) {
        return next;
    }
}
