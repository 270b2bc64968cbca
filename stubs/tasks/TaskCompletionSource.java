// Stand-in for the SDK's task completion source; hands on to bolts-tasks.
package tasks;

public class TaskCompletionSource<T> {
    protected final bolts.TaskCompletionSource<T> s = new bolts.TaskCompletionSource<>();

    public void setError(Exception e) {
        s.setError(e);
    }

    public void setResult(T result) {
        s.setResult(result);
    }

    public Task<T> getTask() {
        return new Task<>(s.getTask());
    }
}
