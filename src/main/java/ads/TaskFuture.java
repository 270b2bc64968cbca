/*
 * Immutable step in a chain of futures tied to a TaskManager and a tag: each combinator returns a
 * new TaskFuture that keeps manager, tag, name, source and dependencies and swaps in a derived
 * future. Transforms and catching run on the manager's executor unless another executor is given,
 * timeouts use the manager's scheduler, and start turns the current future into a tracked
 * NamedFuture.
 */
package ads;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class TaskFuture<O> {
    public final TaskManager manager;
    public final Object tag;
    public final ListenableFuture<O> future;
    public final String name;
    public final ListenableFuture<?> source;
    public final List<ListenableFuture<?>> dependencies;

    public TaskFuture(
            TaskManager manager,
            Object tag,
            String name,
            ListenableFuture source,
            List dependencies,
            ListenableFuture future) {
        this.manager = manager;
        this.tag = tag;
        this.name = name;
        this.source = source;
        this.dependencies = dependencies;
        this.future = future;
    }

    public TaskFuture(
            TaskManager manager,
            Object tag,
            String name,
            ListenableFuture source,
            List dependencies,
            ListenableFuture future,
            AccessMarker marker) {
        // The given name is not passed on.
        this(manager, tag, null, source, dependencies, future);
    }


    public final NamedFuture start() {
        // A null name falls back to manager.nameFor(tag), so the name is settled at start rather
        // than when the chain is built.
        String name = this.name != null ? this.name : manager.nameFor(tag);
        NamedFuture task = new NamedFuture<>(tag, name, future);
        TaskManager.trackerOf(manager).onTaskStarted(task);

        // The source listener and the completion callback both run on AdExecutors.secondary, after
        // onTaskStarted has already been reported.
        source.addListener(new SourceListener(this, task), AdExecutors.secondary);
        Futures.addCallback(task, new CompletionCallback(this, task), AdExecutors.secondary);
        return task;
    }

    public final TaskFuture<O> withValue(Object error) {
        // Starts this task, then passes the argument and the started NamedFuture to
        // manager.newTask to form the next step.
        NamedFuture task = start();
        return manager.newTask(error, task);
    }

    public final <T extends Throwable> TaskFuture<O> catching(
            Class<T> clazz,
               AsyncFunction<T, O> fallback) {
        // Guava's catchingAsync calls fallback only if future fails with an exception of type
        // clazz; other failures and all successes pass through.
        return new TaskFuture<>(
                manager,
                tag,
                name,
                source,
                dependencies,
                Futures.catchingAsync(future, clazz, fallback, TaskManager.executorOf(manager)));
    }

    public final <O2> TaskFuture<O2> chain(ListenableFuture<O2> next) {
        // Unlike transform, this runs on AdExecutors.secondary rather than on the manager's
        // executor.
        return transformOn(new FutureAdapter(next), AdExecutors.secondary);
    }

    public final <O2> TaskFuture<O2> transformWith(
            Function<O, O2> input) {
        return transform(new FunctionAdapter(input));
    }

    public final <O2> TaskFuture<O2> transform(
            AsyncFunction<O, O2> output) {
        return transformOn(output, TaskManager.executorOf(manager));
    }

    public final <O2> TaskFuture<O2> transformOn(
            AsyncFunction<O, O2> transform,
            Executor executor) {
        return new TaskFuture<>(
                manager, tag, name, source, dependencies, Futures.transformAsync(future, transform, executor));
    }

    public final TaskFuture<O> named(String name) {
        return new TaskFuture<>(manager, tag, name, source, dependencies, future);
    }

    public final TaskFuture<O> withTimeout(long timeout, TimeUnit unit) {
        // Guava's withTimeout fails the new future with TimeoutException and cancels the wrapped
        // one if it is not done in time.
        return new TaskFuture<>(
                manager, tag, name, source, dependencies,
                Futures.withTimeout(future, timeout, unit, TaskManager.schedulerOf(manager)));
    }

}
