// Stand-in for the SDK's user agent provider: the platform's HTTP user agent.
package useragent;

import android.content.Context;

public class UserAgentProvider {
    public static String getUserAgent(Context context) {
        return System.getProperty("http.agent", "");
    }
}
