// Stand-in for the ad SDK's banner base view: a blank view; loadAd() loads, failing on an empty ad unit id. No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import adsdk.AdEventListener;
import adsdk.AdLoadError;
import adsdk.AdLoadRequest;
import adsdk.BannerSize;

public class BaseAdView extends FrameLayout {
    private BannerSize adSize;
    private String adUnitId;
    private AdEventListener listener;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    /** Loads a blank banner; the listener set by the time the main looper runs hears the result. */
    public void loadAd(AdLoadRequest request) {
        // adSize is never read here, whereas the real SDK throws when the size or unit id is
        // unset.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdFailedToLoad(new AdLoadError("Ad unit id is empty"));
            } else {
                listener.onAdLoaded();
            }
        });
    }
}
