// Stand-in for the ad SDK's TaskTracker type
package ads;

public interface TaskTracker {
    void onTaskStarted(NamedFuture task);
}
