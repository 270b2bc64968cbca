// Stand-in for the SDK's task completion source under its shortened name: tasks.TaskCompletionSource.
package k2;

public class k_2<T> extends tasks.TaskCompletionSource<T> {
    public j_2<T> a() {
        return new j_2<>(s.getTask());
    }

    public void f(Exception e) {
        setError(e);
    }

    public void g(T result) {
        setResult(result);
    }

    public void d(T result) {
        setResult(result);
    }
}
