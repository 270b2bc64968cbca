package ads;

import java.util.HashSet;

import org.json.JSONObject;

public final class DispatchTask extends SessionTask {

    /**
     * Delivers the serialized state to every registered session whose id is in the target set.
     *
     * @param state the serialized state.
     */
    public final void dispatchResult(String state) {
        SessionRegistry registry = SessionRegistry.getInstance();
        if (registry != null) {
            for (AdSession adSession : registry.getSessions()) {
                if (sessionIds.contains(adSession.getId())) {
                    adSession.getBridge().deliver(state, timestamp);
                }
            }
        }
    }

    public DispatchTask(SessionSource view,
                        HashSet ids,
                        JSONObject state,
                        long time,
                        byte[] unused) {
        super(view, ids, state, time, null);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        return payload.toString();
    }

    /**
     * Delivers the serialized state to the target sessions.
     *
     * @param str the serialized state.
     */
    @Override
    public final void onPostExecute(String str) {
        dispatchResult(str);
        super.onPostExecute(str);
    }
}
