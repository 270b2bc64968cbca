// Stand-in for the ad SDK's logger (tag Ads)
package ads;

import android.util.Log;
import com.google.common.base.Splitter;

public class AdLog {
    public static final Splitter splitter = Splitter.fixedLength(4000);

    public static boolean isLoggable(int level) {
        return Log.isLoggable("Ads", level);
    }

    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
