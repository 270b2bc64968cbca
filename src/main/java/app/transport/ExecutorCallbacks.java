/*
 * A Callbacks wrapper that hands each status, event and update to an executor, so the delegate
 * runs on the executor's threads rather than the caller's. Each call returns once the task is
 * queued. Ordering and threading depend on the executor supplied.
 */
package app.transport;

import tracking.Event;

import callbacks.Callbacks;

import connection.ConnectionStatus;

import java.util.concurrent.Executor;

import jobs.Job;

import routing.Update;

public class ExecutorCallbacks implements Callbacks {

    public final Executor executor;
    public final Callbacks delegate;

    public ExecutorCallbacks(final Executor executor, final Callbacks delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    private void forwardStatus(ConnectionStatus status) {
        delegate.onStatus(status);
    }

    private void forwardEvent(Event event) {
        delegate.onEvent(event);
    }

    private void forwardUpdate(Job job, Update update) {
        delegate.onUpdate(job, update);
    }

    @Override
    public void onEvent(Event event) {
        // The lambda captures the arguments, so the delegate later receives the same objects that
        // were passed in.
        executor.execute(() -> forwardEvent(event));
    }

    @Override
    public void onUpdate(Job job, Update update) {
        executor.execute(() -> forwardUpdate(job, update));
    }

    @Override
    public void onStatus(ConnectionStatus status) {
        executor.execute(() -> forwardStatus(status));
    }
}
