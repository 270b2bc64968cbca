/*
 * Keeps at most one loaded full-screen ad for a screen and shows it on request. loadAd stores the
 * three keys and loads from the unit key, and a failed load is retried once from the fallback key.
 * A show uses the cached ad only when both the global and the screen's on/off values are on. It
 * clears the cache before showing, and after a dismissal or a failed show it starts a new load
 * unless the activity is finishing. loadAd must run before showAd() or showNextAd(), which read
 * the stored on/off key.
 */
package ads2;

import android.app.Activity;
import android.content.SharedPreferences;

import com.valtavo.unblock.proxyfree.application.MyApplication;

import adsdk.AdLoadError;
import adsdk.FullScreenAd;

/**
 * A screen's interstitial: keys are remote-config keys (on/off, unit, fallback unit). Setting them loads an ad,
 * from the fallback unit when the first fails. A show ends in the close callback when one is set (once), else in
 * the listener.
 */
public class ExitAdManager {
    /**
     * Every method has an empty default, so callers override only the events they use.
     */
    public interface AdLoadListener {
        default void onAdLoaded() {}
        default void onAdShown() {}
        default void onAdDismissed() {}
        default void onAdFailed() {}
    }

    public interface AdCloseCallback {
        void onAdClosed();
    }

    private final Activity activity;
    private String onOffKey, unitKey, fallbackKey;
    /**
     * Starts as an empty listener, so events can be delivered before setAdListener is called.
     */
    private AdLoadListener listener = new AdLoadListener() {};
    private AdCloseCallback closeCallback;
    /**
     * The loaded ad waiting to be shown; null until a load succeeds, and null again from the
     * moment a show begins.
     */
    private FullScreenAd ad;

    public ExitAdManager(Activity activity) {
        this.activity = activity;
    }

    /** The remote value for the key, kept in the custom_ads preferences; the kept one when the remote is empty. */
    public static String value(Activity activity, String key) {
        String value = MyApplication.getInstance().getConfigValue(activity, key);
        SharedPreferences prefs = activity.getSharedPreferences("custom_ads", Activity.MODE_PRIVATE);
        // An empty remote reading falls back to the last stored non-empty value, or "" if none was
        // stored; e.g. remote "1" is stored and returned, and a later empty reading still returns
        // "1".
        if (value == null || value.length() == 0) return prefs.getString(key, "");
        prefs.edit().putString(key, value).apply();
        return value;
    }

    /** Ads show only when remote_ad_on_off and the screen's on/off key are neither blank nor "0". */
    public static boolean adsOn(Activity activity, String onOffKey) {
        for (String key : new String[]{AdConfig.remoteAdOnOff, onOffKey}) {
            String v = "" + value(activity, key);
            // The global key is checked first, and the first off value returns false; trimming
            // makes " 0 " count as off, while any other non-blank text such as "2" counts as on.
            if (v.trim().length() == 0 || v.trim().equals("0")) return false;
        }
        return true;
    }

    public void loadAd(String onOffKey, String unitKey, String fallbackKey) {
        this.onOffKey = onOffKey;
        this.unitKey = unitKey;
        this.fallbackKey = fallbackKey;
        load(false);
    }

    private void load(boolean fallback) {
        FullScreenAd.load(activity, value(activity, fallback ? fallbackKey : unitKey), new AdConfig().createAdRequest(),
                new FullScreenAd.LoadCallback() {
                    @Override
                    public void onAdLoaded(FullScreenAd loaded) {
                        ad = loaded;
                        listener.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(AdLoadError error) {
                        AdConfig.logAd("Interstitial failed: " + error.getMessage());
                        // The fallback attempt passes true, so its own failure ends the chain:
                        // there are at most two attempts, and the listener is told nothing.
                        if (!fallback) load(true);
                    }
                });
    }

    public void setAdListener(AdLoadListener listener) {
        this.listener = listener;
    }

    public void setCloseCallback(AdCloseCallback callback) {
        closeCallback = callback;
    }

    public void showAd() {
        show(onOffKey, closeCallback);
    }

    public void showNextAd() {
        show(onOffKey, null);
    }

    /**
     * The new unit key also serves the reloads after this show; the stored on/off key is not
     * changed, and the given one gates only this show.
     */
    public void showAd(String onOffKey, String unitKey) {
        this.unitKey = unitKey;
        show(onOffKey, null);
    }

    private void show(String onOffKey, AdCloseCallback callback) {
        // Clearing the field makes the close callback one-shot; the parameter still carries it for
        // this show, and later showAd() calls report to the listener until setCloseCallback is
        // called again.
        if (callback != null) closeCallback = null;
        FullScreenAd shown = ad;
        // With no ad, or with ads off, the show ends at once as a failure and no new load is
        // started.
        if (shown == null || !adsOn(activity, onOffKey)) {
            end(callback, false);
            return;
        }
        // Cleared before showing, so a second show call during the display finds no ad instead of
        // showing the same one twice.
        ad = null;
        shown.show(activity, new FullScreenAd.ShowCallback() {
            @Override
            public void onAdShown() {
                // When a close callback handles this show, the listener hears nothing about it.
                if (callback == null) listener.onAdShown();
            }

            @Override
            public void onAdDismissed() {
                end(callback, true);
                // Reloads the primary unit for the next show; skipped once the activity is
                // finishing.
                if (!activity.isFinishing()) load(false);
            }

            @Override
            public void onAdFailedToShow(AdLoadError error) {
                end(callback, false);
                if (!activity.isFinishing()) load(false);
            }
        });
    }

    /**
     * A callback receives every outcome; without one, dismissed selects onAdDismissed and anything
     * else onAdFailed.
     */
    private void end(AdCloseCallback callback, boolean dismissed) {
        if (callback != null) {
            callback.onAdClosed();
        } else if (dismissed) {
            listener.onAdDismissed();
        } else {
            listener.onAdFailed();
        }
    }
}
