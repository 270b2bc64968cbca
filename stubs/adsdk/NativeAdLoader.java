// Stand-in for the ad SDK's native ad loader: loads a blank native ad, failing on an empty ad unit id. No network.
package adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import nativeads.LoadedNativeAd;
import nativeads.NativeOptions;

public class NativeAdLoader {
    private final String adUnitId;
    private OnNativeAdLoadedListener onLoaded;
    private AdEventListener listener;

    private NativeAdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The request argument is ignored, so nothing it carries changes what loads.
     */
    public void loadAd(AdLoadRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (listener != null) listener.onAdFailedToLoad(new AdLoadError("Ad unit id is empty"));
                return;
            }
            if (onLoaded != null) onLoaded.onNativeAdLoaded(new LoadedNativeAd(listener));
            if (listener != null) listener.onAdLoaded();
        });
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(LoadedNativeAd ad);
    }

    public static class Builder {
        final NativeAdLoader loader;

        public Builder(Context context, String adUnitId) {
            loader = new NativeAdLoader(adUnitId);
        }

        public Builder forNativeAd(OnNativeAdLoadedListener l) {
            loader.onLoaded = l;
            return this;
        }

        public Builder withAdListener(AdEventListener l) {
            loader.listener = l;
            return this;
        }

        /**
         * The options are dropped here, unlike the SDK's builder, which applies them to the ads it
         * loads.
         */
        public Builder withOptions(NativeOptions options) {
            return this;
        }

        public NativeAdLoader build() {
            return loader;
        }
    }
}
