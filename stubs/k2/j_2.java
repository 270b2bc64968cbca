// Stand-in for the SDK's task under its shortened name: tasks.Task with the short member names.
package k2;

import java.util.concurrent.Callable;

import tasks.Task;

public class j_2<T> extends Task<T> {
    public interface Cont<T, R> {
        R a(j_2<T> task) throws Exception;
    }

    j_2(bolts.Task<T> b) {
        super(b);
    }

    /** continueWithTask */
    public <R> j_2<R> m(Cont<T, j_2<R>> c) {
        return new j_2<>(b.continueWithTask(t -> unwrap(c.a(new j_2<>(t)))));
    }

    /** continueWith */
    public <R> j_2<R> j(Cont<T, R> c) {
        return new j_2<>(b.continueWith(t -> c.a(new j_2<>(t))));
    }

    public boolean z() {
        return isFaulted();
    }

    public Exception u() {
        return getError();
    }

    public T v() {
        return getResult();
    }

    /** Runs the callable now; its result or exception completes the task. */
    public static <R> j_2<R> f(Callable<R> c) {
        return new j_2<>(bolts.Task.call(c));
    }
}
