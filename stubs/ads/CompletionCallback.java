// Stand-in for the ad SDK's callback told when a started task ends
package ads;

import com.google.common.util.concurrent.FutureCallback;

public final class CompletionCallback implements FutureCallback<Object> {
    public final TaskFuture pipeline;
    public final NamedFuture task;

    public CompletionCallback(TaskFuture pipeline, NamedFuture task) {
        this.pipeline = pipeline;
        this.task = task;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable t) {
        AdLog.warn("Task " + task.name + " failed: " + t);
    }
}
