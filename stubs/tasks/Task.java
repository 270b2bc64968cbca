// Stand-in for the SDK's continuation-style task; hands on to bolts-tasks.
package tasks;

import java.util.concurrent.Executor;

public class Task<T> implements async.PendingResult<T> {
    protected final bolts.Task<T> b;

    protected Task(bolts.Task<T> b) {
        this.b = b;
    }

    public void waitForCompletion() throws InterruptedException {
        b.waitForCompletion();
    }

    public T getResult() {
        return b.getResult();
    }

    public boolean isFaulted() {
        return b.isFaulted();
    }

    public Exception getError() {
        return b.getError();
    }

    public <R> Task<R> continueWithTask(Suspendable<T, Task<R>> c) {
        return new Task<>(b.continueWithTask(t -> unwrap(c.invoke(new Task<>(t)))));
    }

    public <R> Task<R> continueWith(Suspendable<T, R> c) {
        return new Task<>(b.continueWith(t -> c.invoke(new Task<>(t))));
    }

    public <R> Task<R> continueWith(Suspendable<T, R> c, Executor e) {
        return new Task<>(b.continueWith(t -> c.invoke(new Task<>(t)), e));
    }

    public static <R> Task<R> forError(Exception e) {
        return new Task<>(bolts.Task.forError(e));
    }

    public static <R> Task<R> forResult(R r) {
        return new Task<>(bolts.Task.forResult(r));
    }

    protected static <R> bolts.Task<R> unwrap(Task<R> t) {
        return t == null ? null : t.b;
    }
}
