// Stand-in for the SDK's callbacks listener, handed in by callers (the SDK is not served).
package callbacks;

public interface Callbacks {
    void onEvent(tracking.Event event);

    void onUpdate(jobs.Job job, routing.Update update);

    void onStatus(connection.ConnectionStatus status);
}
