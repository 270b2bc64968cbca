package ads2;

import android.app.Activity;

import adsdk.AdLoadError;
import adsdk.FullScreenAd;

/**
 * The connect screen's interstitial, loaded on construction from the unit key, then the fallback key. The keys and
 * the placement (the screen's on/off key) are remote-config keys.
 */
public class InterstitialAdLoader {
    public interface Listener {
        void onAdClosed();

        void onAdFailedToLoad();

        void onAdFailedToShow();
    }

    private final Activity activity;
    private final String id, fallbackId, placement;
    private Listener listener;
    private FullScreenAd ad;

    public InterstitialAdLoader(Activity activity, String id, String fallbackId, String placement) {
        this.activity = activity;
        this.id = id;
        this.fallbackId = fallbackId;
        this.placement = placement;
        // Loading starts here, before any listener is set. The load callbacks only set the ad
        // field.
        load(false);
    }

    private void load(boolean fallback) {
        FullScreenAd.load(activity, ExitAdManager.value(activity, fallback ? fallbackId : id),
                new AdConfig().createAdRequest(), new FullScreenAd.LoadCallback() {
                    @Override
                    public void onAdLoaded(FullScreenAd loaded) {
                        ad = loaded;
                    }

                    @Override
                    public void onAdFailedToLoad(AdLoadError error) {
                        AdConfig.logAd("Interstitial failed: " + error.getMessage());
                        // One retry with the fallback unit. A second failure leaves ad null, so
                        // showAd reports onAdFailedToLoad.
                        if (!fallback) load(true);
                    }
                });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Ads off: closed at once. Nothing loaded: failed to load. Otherwise closed once the shown ad is dismissed. */
    public void showAd() {
        // setListener must be called first, because every path below calls the listener.
        if (!ExitAdManager.adsOn(activity, placement)) {
            listener.onAdClosed();
            return;
        }
        FullScreenAd shown = ad;
        if (shown == null) {
            listener.onAdFailedToLoad();
            return;
        }
        // Cleared so the ad shows once. Only a dismissal loads again, so after a failed show,
        // later calls report onAdFailedToLoad.
        ad = null;
        shown.show(activity, new FullScreenAd.ShowCallback() {
            @Override
            public void onAdDismissed() {
                listener.onAdClosed();
                load(false);
            }

            @Override
            public void onAdFailedToShow(AdLoadError error) {
                listener.onAdFailedToShow();
            }
        });
    }
}
