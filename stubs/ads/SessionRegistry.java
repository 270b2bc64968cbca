// Stand-in for the ad SDK's OMID session registry
package ads;

import java.util.ArrayList;
import java.util.List;

public final class SessionRegistry {
    private static final SessionRegistry INSTANCE = new SessionRegistry();
    private final List<AdSession> sessions = new ArrayList<>();

    public static SessionRegistry getInstance() {
        return INSTANCE;
    }

    /** The live list of registered sessions. */
    public List<AdSession> getSessions() {
        return sessions;
    }
}
