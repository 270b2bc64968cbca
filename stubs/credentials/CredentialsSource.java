// Stand-in for the SDK's credentials source, handed in by callers (the SDK is not served).
package credentials;

import android.os.Bundle;

import app.connection.ConnectionAttemptId;
import callbacks.Callback;
import java.io.IOException;
import org.json.JSONException;
import params.StartParams;
public interface CredentialsSource {
    Credentials get(String caid, ConnectionAttemptId id, Bundle extras) throws IOException, InterruptedException, JSONException;

    void load(String caid, ConnectionAttemptId id, Bundle extras, Callback<Credentials> callback);

    void preloadCredentials(String caid, Bundle extras);

    StartParams loadStartParams();

    void storeStartParams(StartParams params);
}
