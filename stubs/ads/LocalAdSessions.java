// Stand-in for the ad SDK's local rewarded ad session creator
package ads;

import android.content.Context;

public final class LocalAdSessions {
    public final Context context;
    public final String adUnitId;
    public final AdRequestOptions options;

    private LocalAdSessions(Context context, String adUnitId, AdRequestOptions options) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.options = options;
    }

    public static Object create(Context context, String adUnitId, AdRequestOptions options) {
        return new LocalAdSessions(context, adUnitId, options);
    }
}
