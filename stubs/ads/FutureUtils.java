// Stand-in for the ad SDK's future helpers (hands on to Guava's Futures)
package ads;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class FutureUtils {
    public static <V> void addCallback(ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
        Futures.addCallback(future, callback, executor);
    }

    public static <V, X extends Throwable> AsyncValue<V> catching(ListenableFuture<? extends V> future, Class<X> type,
            AsyncTransform<? super X, ? extends V> fallback, Executor executor) {
        return new NamedFuture<>(null, null, Futures.catchingAsync(future, type, fallback, executor));
    }

    public static <I, O> AsyncValue<O> transform(ListenableFuture<I> future, AsyncTransform<? super I, ? extends O> transform,
            Executor executor) {
        return new NamedFuture<>(null, null, Futures.transformAsync(future, transform, executor));
    }

    public static <V> AsyncValue<V> withTimeout(ListenableFuture<V> future, long timeout, TimeUnit unit,
            ScheduledExecutorService scheduler) {
        return new NamedFuture<>(null, null, Futures.withTimeout(future, timeout, unit, scheduler));
    }
}
