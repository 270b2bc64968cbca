/*
 * Forwards every TransportListener callback to a wrapped listener by queuing it on a supplied
 * Executor. The calling thread only queues the work, and the delegate runs wherever that executor
 * runs its tasks. Each callback's arguments are captured in a lambda when it is queued, and
 * whether callbacks arrive in order depends on the executor.
 */
package app.transport;

import android.os.Parcelable;

import java.util.concurrent.Executor;

import status.StatusUpdate;

public class AsyncCallbackDispatcher implements TransportListener {

    public final TransportListener delegate;
    public final Executor executor;

    public AsyncCallbackDispatcher(final TransportListener delegate, final Executor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    private void dispatchTraffic(long progress, long total) {
        delegate.onProgress(progress, total);
    }

    private void dispatchParcelable(Parcelable data) {
        delegate.onData(data);
    }

    private void dispatchState(StatusUpdate state) {
        delegate.onStatus(state);
    }

    @Override
    public void onProgress(final long progress, final long total) {
        executor.execute(() -> dispatchTraffic(progress, total));
    }

    @Override
    public void onData(final Parcelable data) {
        executor.execute(() -> dispatchParcelable(data));
    }

    @Override
    public void onFinished() {
        // onFinished takes no arguments, so a method reference to the delegate is queued directly
        // instead of a private helper.
        executor.execute(delegate::onFinished);
    }

    @Override
    public void onStatus(final StatusUpdate state) {
        executor.execute(() -> dispatchState(state));
    }
}
