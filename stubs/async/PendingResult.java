// Stand-in for the SDK's pending result: the waiting side of tasks.Task, which implements it.
package async;

public interface PendingResult<T> {
    void waitForCompletion() throws InterruptedException;

    T getResult();
}
