// Stand-in for the ad SDK's adapter from a plain function to an async transform
package ads;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class FunctionAdapter<I, O> implements AsyncTransform<I, O> {
    public final TaskFunction<I, O> function;

    public FunctionAdapter(TaskFunction<I, O> function) {
        this.function = function;
    }

    @Override
    public ListenableFuture<O> apply(I input) {
        return Futures.immediateFuture(function.apply(input));
    }
}
