// Stand-in for the ad SDK's native ad loader under the names CustomBannerView uses (see NativeAdLoader).
package adsdk;

import android.content.Context;

import nativeads.NativeOptions;

public class NativeLoader extends NativeAdLoader {
    NativeLoader(String adUnitId) {
        super(adUnitId);
    }

    public void load(AdLoadRequest request) {
        loadAd(request);
    }

    public static class Builder extends NativeAdLoader.Builder {
        public Builder(Context context, String adUnitId) {
            super(new NativeLoader(adUnitId));
        }

        @Override
        public Builder forNativeAd(OnNativeAdLoadedListener l) {
            super.forNativeAd(l);
            return this;
        }

        public Builder withOptions(NativeOptions options) {
            return this;
        }

        public Builder withListener(AdEventListener l) {
            withAdListener(l);
            return this;
        }

        @Override
        public NativeLoader build() {
            return (NativeLoader) loader;
        }
    }
}
