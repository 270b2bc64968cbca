// Stand-in for the SDK's saved session: the session config it was started with.
package config;

import com.anchorfree.sdk.SessionConfig;

public class SavedSession {
    final SessionConfig config;

    public SavedSession(SessionConfig config) {
        this.config = config;
    }

    public SessionConfig getConfig() {
        return config;
    }
}
