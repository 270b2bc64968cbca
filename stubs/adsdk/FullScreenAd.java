// Stand-in for the ad SDK's full-screen ads (interstitial and app-open): a load with an empty ad unit id fails; any
// other gives a blank ad that, when shown, covers the activity with a blank dialog, reports shown, then dismissed.
package adsdk;

import android.app.Activity;
import android.app.Dialog;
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
        Dialog blank = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        blank.show();
        // This stub reports shown and dismissed at once, but a real ad stays up until it is
        // closed.
        main.post(() -> {
            callback.onAdShown();
            blank.dismiss();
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
