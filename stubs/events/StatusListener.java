// Stand-in for the SDK's status listener, handed in by callers (the SDK is not served).
package events;

public interface StatusListener {
    void onStatusChanged(String status);
}
