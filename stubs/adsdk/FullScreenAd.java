// Stand-in for the ad SDK's full-screen ads (interstitial and app-open): a load with an empty ad unit id fails; any
// other gives a blank ad that, when shown, reports shown, then dismissed. No network.
package adsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FullScreenAd {
    private FullScreenAd() {}

    public static void load(Context context, String adUnitId, AdLoadRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) callback.onAdFailedToLoad(new AdLoadError("Ad unit id is empty"));
            else callback.onAdLoaded(new FullScreenAd());
        });
    }

    public void show(Activity activity, ShowCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (activity.isFinishing()) {
            main.post(() -> callback.onAdFailedToShow(new AdLoadError("Activity is finishing")));
            return;
        }
        main.post(() -> {
            callback.onAdShown();
            callback.onAdDismissed();
        });
    }

    public abstract static class LoadCallback {
        public abstract void onAdLoaded(FullScreenAd ad);

        public abstract void onAdFailedToLoad(AdLoadError error);
    }

    public abstract static class ShowCallback {
        public void onAdShown() {}

        public void onAdDismissed() {}

        public void onAdFailedToShow(AdLoadError error) {}
    }
}
