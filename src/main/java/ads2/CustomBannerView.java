/*
 * A LinearLayout that fills itself with a native ad, or with an adaptive banner when the native
 * load fails, depending on remote config values with a local fallback. Every config read goes
 * through fetchBannerValue, which stores non-empty remote values in shared preferences so a later
 * empty read reuses the last good one. showBottomBanner is the main path: it reuses the single
 * loaded ad held in a static field shared by all instances, or loads one, and on failure tries a
 * fallback unit or switches to showTopBanner. The constructor already runs setupBanner, and init
 * then sets the activity and keys and shows the ad again.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.valtavo.unblock.proxyfree.R;
import com.valtavo.unblock.proxyfree.application.MyApplication;

import adsdk.AdEventListener;
import adsdk.AdLoadError;
import adsdk.BannerAdView;
import adsdk.BannerSize;
import adsdk.NativeAdLoader;

import java.util.Objects;

import nativeads.LoadedNativeAd;
import nativeads.NativeOptions;

public class CustomBannerView extends LinearLayout {
    public Activity activity;
    /**
     * Banner width in dp, shared by all instances and measured once; 0 means not yet measured.
     */
    public static int cachedAdWidth = 0;
    /**
     * The one loaded native ad shared by all instances; each impression replaces it with a newly
     * loaded ad.
     */
    public static LoadedNativeAd nativeAd;
    public String topBannerKey, bottomBannerKey, nativeKey, fallbackKey = "";

    public CustomBannerView(Context context) {
        super(context);
        activity = (Activity) context;
        setupBanner();
    }
    /**
     * Example: a 1080 px wide screen at density 2.625 gives 1080 / 2.625 = 411.4, truncated to 411
     * dp and passed to BannerSize.forWidth.
     */
    private BannerSize getAdSize() {
        if (cachedAdWidth == 0) {
            // Determine the screen width (less decorations) to use for the ad width.
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            cachedAdWidth = (int) (widthPixels / density);
        }

        // Get the ad size for the cached width.
        return BannerSize.forWidth(activity, cachedAdWidth);
    }

    //////// banner//////////
    public final String fetchBannerValue(String key) {
        // Returns a non-empty remote value and stores it under the same key in the custom_ads
        // preferences; otherwise returns the last stored value, or an empty string if nothing is
        // stored.
        String value = MyApplication.getInstance().getConfigValue(activity, key);


        AdConfig.logAd(key + " banner from firebase value " + value);
        SharedPreferences prefs = activity.getSharedPreferences("custom_ads", Context.MODE_PRIVATE);

        if (value == null || value.length() == 0) {
            value = prefs.getString(key, "");
            AdConfig.logAd(key + " banner from pref value " + value);
        } else {

            prefs.edit().putString(key, value).apply();
        }

        return value;
    }

    /**
     * A border switch that is neither blank nor "0" paints the background and pads all four sides,
     * so the background shows as a frame around the ad; the native ad is shown afterwards either
     * way.
     */
    public final void setupBanner() {

        if (isAdsRemoved()) return;

        String borderValue = fetchBannerValue(AdConfig.remoteShowBannerBorder);
        borderValue += "";

        if (borderValue.length() != 0 && !borderValue.equals("0")) {
            try {
                String borderColor = fetchBannerValue(AdConfig.remoteShowBannerBorderColor);

                // The string goes to Color.parseColor, so an unparseable value throws, is caught
                // below, and the padding is skipped too.
                if (borderColor != null && borderColor.length() > 0) {
                    setBackgroundColor(Color.parseColor(borderColor));
                } else {
                    setBackgroundColor(Color.WHITE);
                }

                /* ================= BORDER SIZE ================= */

                String sizeValue = fetchBannerValue(AdConfig.remoteShowBannerDpSize);

                int padding;

                // A blank size falls back to 2 dp; a non-integer size throws
                // NumberFormatException, leaving the background color set but no padding.
                if (sizeValue != null && sizeValue.length() > 0) {

                    int dpSize = Integer.parseInt(sizeValue);
                    padding = AdConfig.dpToPx(activity, dpSize);

                } else {

                    padding = AdConfig.dpToPx(activity, 2);
                }

                setPadding(padding, padding, padding, padding);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Only reads the native key so a remote value gets stored in preferences; the result is
        // not used here.
        fetchBannerValue(nativeKey);
        showBottomBanner();
    }

    /**
     * True means no ads show: the global switch reads "0" or blank after trimming, and blank
     * includes having no value in remote config or preferences.
     */
    public final boolean isAdsRemoved() {

        String removeKey = AdConfig.remoteAdOnOff;
        String removeValue = fetchBannerValue(removeKey);
        removeValue += "";

        AdConfig.logAd("Remove ad global value " + removeValue);

        if ("0".equals(removeValue.trim()) || removeValue.trim().length() == 0) {
            return true;
        }

        return false;
    }

    /**
     * Replaces the children with an adaptive banner whose unit ID is the value under topBannerKey;
     * within this class it is reached only after a native load fails and the native key reads "3".
     */
    public final void showTopBanner() {
        if (isAdsRemoved()) return;

        String bannerValue = fetchBannerValue(topBannerKey);
        removeAllViews();
        // Create an ad.
        try {
            BannerAdView adView = new BannerAdView(activity);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(bannerValue);
            addView(adView);
            adView.loadAd((new AdConfig()).createAdRequest());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor's first attempt ran before these keys were set, so this shows the ad again
     * with them.
     */
    public void init(Activity activity, String bottomKey, String fallbackKey) {
        this.activity = activity;
        bottomBannerKey = bottomKey;
        this.fallbackKey = fallbackKey;
        showBottomBanner();
    }

    public final void showBottomBanner() {
        if (isAdsRemoved()) return;

        String bannerValue = fetchBannerValue(bottomBannerKey);
        FrameLayout adContainer = new FrameLayout(activity);
        adContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Old children, such as an earlier ad or banner, are removed first so the view holds one
        // ad at a time.
        removeAllViews();
        addView(adContainer);

        // With a cached ad the container fills at once; otherwise it stays empty until the load
        // succeeds.
        if (nativeAd == null) {
            loadNative(adContainer, bannerValue);
        } else {
            inflateNativeInto(adContainer);
        }
    }

    public final void loadNative(FrameLayout container, String adUnitId) {
        new NativeAdLoader.Builder(activity, adUnitId).forNativeAd(ad -> setNativeAdAndShow(container, ad)).withOptions(new NativeOptions.Builder().setOption(1).build()).withAdListener(new AdEventListener() {
            @Override
            public void onAdFailedToLoad(AdLoadError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // On failure the fallback unit is tried once with the same container. If that unit
                // also fails, nothing more is loaded.
                if (fallbackKey.length() > 0) {
                    Log.i("CUSTAD", "Native Failed");

                    String fallbackUnitId = fetchBannerValue(fallbackKey);
                    // Comparing IDs ends the chain: the retry keeps the same fallbackKey, so when
                    // it fails its fallback ID equals its own ID.
                    if (!fallbackUnitId.equals(adUnitId)) loadNative(container, fallbackUnitId);
                } else {

                    // A native key value of "3" swaps the failed native slot for a banner; any
                    // other value leaves the container empty.
                    if (nativeKey != null && nativeKey.length() > 0) {
                        String nativeValue = fetchBannerValue(nativeKey);
                        if (nativeValue.equals("3")) {
                            showTopBanner();
                        }
                    }

                }

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();

                AdConfig.logAd("Native ad onAdImpression");

                // Loading with no container only replaces the shared nativeAd for the next
                // showBottomBanner call; what is on screen does not change.
                loadNative(null, adUnitId);
            }
        }).build().loadAd(new AdConfig().createAdRequest());
    }

    private void setNativeAdAndShow(FrameLayout container, LoadedNativeAd ad) {
        nativeAd = ad;
        if (container != null)
            inflateNativeInto(container);
    }

    public final void inflateNativeInto(FrameLayout container) {
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_container_adapter_layout, null);
        populateNativeAdView(adView, nativeAd);
        // A failure inside populateNativeAdView is caught there, so the inflated view is still
        // added.
        container.removeAllViews();
        container.addView(adView);
    }

    /**
     * Registers each asset view, then fills it; null optional assets are hidden with INVISIBLE,
     * which keeps their space. A missing headline view or media content throws inside the try and
     * is caught, so setNativeAd is never reached.
     */
    public final void populateNativeAdView(NativeAdView adView, LoadedNativeAd nativeAd) {
        try {
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());
            Objects.requireNonNull(adView.getMediaView()).setMediaContent(Objects.requireNonNull(nativeAd.getMediaContent()));
            if (nativeAd.getBody() == null) {
                Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
            } else {
                Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
            } else {
                Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getStarRating() == null) {
                Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) Objects.requireNonNull(adView.getStarRatingView())).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getAdvertiser() == null) {
                Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.INVISIBLE);
            } else {
                ((TextView) Objects.requireNonNull(adView.getAdvertiserView())).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            VideoController videoController = nativeAd.getMediaContent().getVideoController();
            if (videoController.hasVideoContent()) {
                videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }
                });
            }

            // Attached last, after every asset view is registered and filled, so the ad view binds
            // to those views.
            adView.setNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
