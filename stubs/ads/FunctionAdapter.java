// Stand-in for the ad SDK's adapter from a plain function to an async transform
package ads;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class FunctionAdapter<I, O> implements AsyncFunction<I, O> {
    public final Function<I, O> function;

    public FunctionAdapter(Function<I, O> function) {
        this.function = function;
    }

    @Override
    public ListenableFuture<O> apply(I input) {
        return Futures.immediateFuture(function.apply(input));
    }
}
