/*
 * Queues each status change on an Executor and delivers it there to a wrapped StatusListener, so
 * the calling thread returns at once.
 */
package app.transport;

import java.util.concurrent.Executor;

import events.StatusListener;

public class ExecutorStatusDispatcher implements StatusListener {

    public final StatusListener delegate;
    public final Executor executor;

    public ExecutorStatusDispatcher(StatusListener delegate, final Executor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    private void dispatchStatus(String status) {
        delegate.onStatusChanged(status);
    }

    @Override
    public void onStatusChanged(final String status) {
        // The status string is captured when the task is queued, and the delegate receives it
        // later on the executor's thread.
        executor.execute(() -> dispatchStatus(status));
    }
}
