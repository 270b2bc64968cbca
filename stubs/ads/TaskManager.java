// Stand-in for the ad SDK's task manager that async pipelines run under (subclassed by the caller)
package ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public abstract class TaskManager {
    public final TaskTracker tracker;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;

    protected TaskManager(TaskTracker tracker, Executor executor, ScheduledExecutorService scheduler) {
        this.tracker = tracker;
        this.executor = executor;
        this.scheduler = scheduler;
    }

    public abstract String nameFor(Object tag);

    public abstract TaskFuture newTask(Object tag, NamedFuture previous);

    public static TaskTracker trackerOf(TaskManager manager) {
        return manager.tracker;
    }

    public static Executor executorOf(TaskManager manager) {
        return manager.executor;
    }

    public static ScheduledExecutorService schedulerOf(TaskManager manager) {
        return manager.scheduler;
    }
}
