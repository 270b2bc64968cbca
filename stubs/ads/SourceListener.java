// Stand-in for the ad SDK's listener run when a pipeline's source completes
package ads;

public final class SourceListener implements Runnable {
    public final TaskFuture pipeline;
    public final NamedFuture task;

    public SourceListener(TaskFuture pipeline, NamedFuture task) {
        this.pipeline = pipeline;
        this.task = task;
    }

    /** A cancelled source cancels the started task. */
    @Override
    public void run() {
        if (pipeline.source.isCancelled()) task.cancel(true);
    }
}
