// Stand-in for the ad SDK's SessionSource type
package ads;

public interface SessionSource {
    void onTaskDone(SessionTask task);
}
