// Stand-in for the ad SDK's network request debug logger
package ads;

import android.content.Context;
import java.util.Map;

public final class RequestLogger {
    /** Debug request logging switches (off by default). */
    public static boolean enabled;
    public static boolean overridden;
    public static boolean bodyLogging;
    public final String id;

    public RequestLogger(String id) {
        this.id = id;
    }

    public static boolean isEnabled(Context context) {
        return enabled;
    }

    public static boolean isOverridden() {
        return overridden;
    }

    public static boolean isBodyLogging() {
        return bodyLogging;
    }

    public void start(String url, String method, Map headers, byte[] body) {
        if (enabled) AdLog.info(method + " " + url + " " + headers);
    }

    public void setResponse(Map headers, int statusCode) {
        if (enabled) AdLog.info(statusCode + " " + headers);
    }

    public void logBody(byte[] body) {
        if (enabled) AdLog.info(new String(body));
    }

    public void logUrl(String url) {
        if (enabled) AdLog.info(url);
    }
}
