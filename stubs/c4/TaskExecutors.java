// Stand-in for the SDK's shared task executor: Bolts' background executor.
package c4;

import java.util.concurrent.Executor;

public class TaskExecutors {
    public static Executor executor = bolts.Task.BACKGROUND_EXECUTOR;
}
