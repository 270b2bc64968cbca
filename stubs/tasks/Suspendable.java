// Stand-in for the SDK's task continuation (a Bolts continuation under another name).
package tasks;

public interface Suspendable<T, R> {
    R invoke(Task<T> task) throws Exception;
}
