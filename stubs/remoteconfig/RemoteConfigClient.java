// Stand-in for the remote-config client (Firebase Remote Config is not served and needs a Firebase
// project's servers): fetchAndActivate() reads key=value lines from the file that the system
// property "remoteconfig.file" names (default: defaults.properties beside this file).
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class RemoteConfigClient {
    private static RemoteConfigClient instance;
    private Properties values = new Properties();
    private RemoteConfigSettings settings;

    public static RemoteConfigClient getInstance() {
        if (instance == null) instance = new RemoteConfigClient();
        return instance;
    }

    public void setConfigSettings(RemoteConfigSettings settings) {
        this.settings = settings;
    }

    public void setConfigSettingsAsync(RemoteConfigSettings settings) {
        setConfigSettings(settings);
    }

    /**
     * Reads the file each call, ignores the stored minimum fetch interval and always yields true;
     * Firebase throttles fetches and yields false when nothing newly activated.
     */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        String path = System.getProperty("remoteconfig.file", "stubs/remoteconfig/defaults.properties");
        try (Reader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            Properties fetched = new Properties();
            fetched.load(in);
            values = fetched;
            result.setResult(true);
        } catch (Exception e) {
            result.setException(e);
        }
        return result.getTask();
    }

    public String getString(String key) {
        return key == null ? "" : values.getProperty(key, "");
    }
}
