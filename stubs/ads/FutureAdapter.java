// Stand-in for the ad SDK's async transform that continues with a given future
package ads;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureAdapter<I, O> implements AsyncFunction<I, O> {
    public final ListenableFuture<O> next;

    public FutureAdapter(ListenableFuture<O> next) {
        this.next = next;
    }

    @Override
    public ListenableFuture<O> apply(I input) {
        return next;
    }
}
