// Stand-in for the SDK's transport session info, an opaque value that transports report.
package app.transport;

public class SessionInfo {
    public static SessionInfo empty() {
        return new SessionInfo();
    }
}
