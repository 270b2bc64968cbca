// Stand-in for the ad SDK's loaded native ad: a blank ad, empty headline, no optional assets, blank media.
package nativeads;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MediaContent;

import adsdk.AdEventListener;

public class LoadedNativeAd {
    private final MediaContent mediaContent = new MediaContent();
    private AdEventListener listener;

    public LoadedNativeAd(AdEventListener listener) {
        this.listener = listener;
    }

    public String getHeadline() { return ""; }
    public String getBody() { return null; }
    public String getCallToAction() { return null; }
    public String getPrice() { return null; }
    public String getStore() { return null; }
    public String getAdvertiser() { return null; }
    public Double getStarRating() { return null; }
    public Image getIcon() { return null; }
    public MediaContent getMediaContent() { return mediaContent; }

    /** Tells the loader's listener of the first showing only. */
    public void recordImpression() {
        AdEventListener l = listener;
        listener = null;
        if (l != null) new Handler(Looper.getMainLooper()).post(l::onAdImpression);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
