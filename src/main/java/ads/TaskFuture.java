package ads;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class TaskFuture<O> {
    public final TaskManager manager;
    public final Object tag;
    public final AsyncValue<O> future;
    public final String name;
    public final AsyncValue<?> source;
    public final List<AsyncValue<?>> dependencies;

    public TaskFuture(
            TaskManager manager,
            Object tag,
            String name,
            AsyncValue source,
            List dependencies,
            AsyncValue future) {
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
            AsyncValue source,
            List dependencies,
            AsyncValue future,
            AccessMarker marker) {
        // The given name is not passed on.
        this(manager, tag, null, source, dependencies, future);
    }


    public final NamedFuture start() {
        Object description = tag;
        String name = this.name != null ? this.name : manager.nameFor(tag);
        NamedFuture task = new NamedFuture<>(description, name, future);
        TaskManager.trackerOf(manager).onTaskStarted(task);

        source.addListener(new SourceListener(this, task), AdExecutors.secondary);
        FutureUtils.addCallback(task, new CompletionCallback(this, task), AdExecutors.secondary);
        return task;
    }

    public final TaskFuture<O> withValue(Object error) {
        NamedFuture task = start();
        return manager.newTask(error, task);
    }

    public final <T extends Throwable> TaskFuture<O> catching(
            Class<T> clazz,
               AsyncTransform<T, O> fallback) {
        return new TaskFuture<>(
                manager,
                tag,
                name,
                source,
                dependencies,
                FutureUtils.catching(future, clazz, fallback, TaskManager.executorOf(manager)));
    }

    public final <O2> TaskFuture<O2> chain(AsyncValue<O2> next) {
        return transformOn(new FutureAdapter(next), AdExecutors.secondary);
    }

    public final <O2> TaskFuture<O2> transformWith(
            TaskFunction<O, O2> input) {
        return transform(new FunctionAdapter(input));
    }

    public final <O2> TaskFuture<O2> transform(
            AsyncTransform<O, O2> output) {
        return transformOn(output, TaskManager.executorOf(manager));
    }

    public final <O2> TaskFuture<O2> transformOn(
            AsyncTransform<O, O2> transform,
            Executor executor) {
        return new TaskFuture<>(
                manager, tag, name, source, dependencies, FutureUtils.transform(future, transform, executor));
    }

    public final TaskFuture<O> named(String name) {
        return new TaskFuture<>(manager, tag, name, source, dependencies, future);
    }

    public final TaskFuture<O> withTimeout(long timeout, TimeUnit unit) {
        return new TaskFuture<>(
                manager, tag, name, source, dependencies,
                FutureUtils.withTimeout(future, timeout, unit, TaskManager.schedulerOf(manager)));
    }

}
