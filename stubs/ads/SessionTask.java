// Stand-in for the ad SDK's OMID background task base
package ads;

import android.os.AsyncTask;
import java.util.HashSet;
import org.json.JSONObject;

public abstract class SessionTask extends AsyncTask<Object, Void, Object> {
    public final SessionSource source;
    public final HashSet sessionIds;
    public final JSONObject payload;
    public final long timestamp;

    public SessionTask(SessionSource source, HashSet sessionIds, JSONObject payload, long timestamp, byte[] unused) {
        this.source = source;
        this.sessionIds = sessionIds;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    protected void onPostExecute(Object result) {
        onPostExecute((String) result);
    }

    public void onPostExecute(String result) {
        if (source != null) source.onTaskDone(this);
    }
}
