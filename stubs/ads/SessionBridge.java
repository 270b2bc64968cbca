// Stand-in for the ad SDK's SessionBridge type
package ads;

public interface SessionBridge {
    void deliver(String state, long timestamp);
}
