/*
 * Wraps a ScheduledExecutorService so that a task passed to execute cannot let an exception escape
 * to the worker thread. Each such task runs inside a try/catch that hands any Throwable to the
 * given Logger. Every other method forwards unchanged to the delegate. Tasks given to submit,
 * schedule, invokeAll or invokeAny are therefore not wrapped, and their failures surface through
 * the returned Future under the standard executor contract. Shutdown and termination state belong
 * entirely to the delegate.
 */
package app.transport;

import android.annotation.SuppressLint;

import logging.Logger;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * LambdaLast is suppressed because the inherited signatures place the Runnable or Callable before
 * the delay and unit parameters.
 */
@SuppressLint("LambdaLast")
public class SafeScheduledExecutor implements ScheduledExecutorService {

    public final ScheduledExecutorService delegate;
    public final Logger exceptionLogger;

    public SafeScheduledExecutor(final ScheduledExecutorService delegate, final Logger exceptionLogger) {
        this.delegate = delegate;
        this.exceptionLogger = exceptionLogger;
    }

    /**
     * It catches Throwable rather than Exception, so Errors thrown by a task are logged as well
     * instead of reaching the executor's thread.
     */
    private void runSafely(Runnable r) {
        try {
            r.run();
        } catch (Throwable ex) {
            exceptionLogger.error(ex);
        }
    }

    @Override
    public boolean awaitTermination(final long timeout, final TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    @Override
    public void execute(Runnable command) {
        // execute is the only entry point that wraps tasks. The lambda calls runSafely later, on
        // whichever thread the delegate uses.
        delegate.execute(() -> runSafely(command));
    }

    @Override
    public <T> List<Future<T>> invokeAll(final Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return delegate.invokeAll(tasks);
    }

    @Override
    public <T> List<Future<T>> invokeAll(final Collection<? extends Callable<T>> tasks, final long timeout, final TimeUnit unit)
            throws InterruptedException {
        return delegate.invokeAll(tasks, timeout, unit);
    }

    @Override
    public <T> T invokeAny(final Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        return delegate.invokeAny(tasks);
    }

    @Override
    public <T> T invokeAny(final Collection<? extends Callable<T>> tasks, final long timeout, final TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.invokeAny(tasks, timeout, unit);
    }

    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public ScheduledFuture<?> schedule(final Runnable command, final long delay, final TimeUnit unit) {
        // Passed straight through. An exception from the command is not logged here; it is held by
        // the returned ScheduledFuture.
        return delegate.schedule(command, delay, unit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(final Callable<V> callable, final long delay, final TimeUnit unit) {
        return delegate.schedule(callable, delay, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(final Runnable command, final long initialDelay, final long period, final TimeUnit unit) {
        // Under the ScheduledExecutorService contract, an exception in one run suppresses all
        // later runs, and the exception is kept in the returned future.
        return delegate.scheduleAtFixedRate(command, initialDelay, period, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(final Runnable command, final long initialDelay, final long delay,
                                                     final TimeUnit unit) {
        return delegate.scheduleWithFixedDelay(command, initialDelay, delay, unit);
    }

    @Override
    public void shutdown() {
        delegate.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public Future<?> submit(final Runnable task) {
        // submit also bypasses runSafely, so the task's exception is captured by the Future rather
        // than sent to the logger.
        return delegate.submit(task);
    }

    @Override
    public <T> Future<T> submit(final Runnable task, final T result) {
        return delegate.submit(task, result);
    }

    @Override
    public <T> Future<T> submit(final Callable<T> task) {
        return delegate.submit(task);
    }
}
