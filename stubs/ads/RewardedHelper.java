// Stand-in for the ad SDK's rewarded ad helper
package ads;

import android.content.Context;

public final class RewardedHelper {
    public static void reportFallback(Context context, String format) {
        AdLog.info("Using the fallback " + format + " ad.");
    }
}
