/*
 * Fills a LinearLayout with an ad whose kind and unit ids come from remote config values, which
 * are cached in shared preferences so the last non-empty value outlasts an empty fetch. Callers
 * set the config keys through setupBanner or setupBannerWithFallback, which then run loadAdByType.
 * That method checks the global on/off value, may draw a colored border, and picks a banner for
 * type "1" or the native path for "2", "3" and "4". Each path first shows a grey "Ads Loading..."
 * placeholder and then loads into the same frame, retrying with fallback keys on failure. The last
 * native ad loaded by any instance is kept in a static field, so type "4" can reuse it without a
 * new request.
 */
package com.valtavo.unblock.proxyfree.customads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.valtavo.unblock.proxyfree.R;
import com.valtavo.unblock.proxyfree.application.MyApplication;

import ads2.AdConfig;

import adsdk.AdEventListener;
import adsdk.AdLoadError;
import adsdk.BannerAdView;
import adsdk.BannerSize;
import adsdk.NativeAdLoader;

import androidx.core.content.ContextCompat;

import java.util.Objects;

import nativeads.LoadedNativeAd;

public class CustomBanner extends LinearLayout {

    /**
     * These are remote config keys, not values: each is resolved through fetchRemoteValue at load
     * time, so adTypeKey yields the type code and the other two yield unit ids.
     */
    public String adTypeKey, bannerKey, nativeKey;
    /**
     * An empty fallback key means a failed load is not retried; the failure handlers test length()
     * > 0.
     */
    public String fallbackBannerKey = "", fallbackNativeKey = "";

    /**
     * Set by the constructor and replaced by the setup methods; every view, inflater, preference
     * and display lookup goes through it.
     */
    public Activity activity;

    /**
     * Shared by all instances: it holds the last native ad any load delivered, background preloads
     * included, and it is the ad that inflateNativeAd shows.
     */
    public static LoadedNativeAd nativeAd;
    /**
     * Screen width in dp; it stays zero until getAdSize first computes it and is then reused by
     * every instance.
     */
    public static int adWidthDp;

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Because of this cast, the view must be created with an Activity context; any other
        // Context throws ClassCastException here.
        activity = (Activity) context;
    }

    /**
     * Stores every loaded ad in the shared cache but displays it only when a container was given;
     * a null container marks a preload.
     */
    private void showNativeAdInLayout(@Nullable FrameLayout nativeAdContainerLayout, LoadedNativeAd ad) {
        nativeAd = ad;
        if (nativeAdContainerLayout != null) {
            inflateNativeAd(nativeAdContainerLayout);
        }
    }

    private BannerSize getAdSize() {
        // Cache the screen width in dp on first use.
        if (adWidthDp == 0) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            int widthPx = outMetrics.widthPixels;
            // For example, 1080 px at density 2.75 gives 392.7, and the int cast truncates that to
            // 392 dp.
            adWidthDp = (int) (widthPx / outMetrics.density);
        }
        return BannerSize.forWidth(activity, adWidthDp);
    }

    /**
     * Binds the inflated layout's child views to the ad's assets and hands the ad to the view
     * last, after all asset views are registered.
     */
    public final void populateNativeAdView(NativeAdView nativeAdView, LoadedNativeAd ad) {
        try {
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
            nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
            MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
            nativeAdView.setMediaView(mediaView);
            ((TextView) Objects.requireNonNull(nativeAdView.getHeadlineView())).setText(ad.getHeadline());
            Objects.requireNonNull(nativeAdView.getMediaView()).setMediaContent(Objects.requireNonNull(ad.getMediaContent()));

            // Missing optional text assets are hidden with INVISIBLE, which keeps their space in
            // the layout so the other views do not shift.
            if (ad.getBody() == null) {
                Objects.requireNonNull(nativeAdView.getBodyView()).setVisibility(View.INVISIBLE);
            } else {
                Objects.requireNonNull(nativeAdView.getBodyView()).setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getBodyView()).setText(ad.getBody());
            }

            if (ad.getCallToAction() == null) {
                Objects.requireNonNull(nativeAdView.getCallToActionView()).setVisibility(View.INVISIBLE);
            } else {
                Objects.requireNonNull(nativeAdView.getCallToActionView()).setVisibility(View.VISIBLE);
                ((Button) nativeAdView.getCallToActionView()).setText(ad.getCallToAction());
            }

            if (ad.getIcon() == null) {
                // The icon uses GONE instead, so a missing icon frees its space.
                Objects.requireNonNull(nativeAdView.getIconView()).setVisibility(View.GONE);
            } else {
                ((ImageView) Objects.requireNonNull(nativeAdView.getIconView())).setImageDrawable(ad.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }

            if (ad.getPrice() == null) {
                Objects.requireNonNull(nativeAdView.getPriceView()).setVisibility(View.INVISIBLE);
            } else {
                Objects.requireNonNull(nativeAdView.getPriceView()).setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getPriceView()).setText(ad.getPrice());
            }

            if (ad.getStore() == null) {
                Objects.requireNonNull(nativeAdView.getStoreView()).setVisibility(View.INVISIBLE);
            } else {
                Objects.requireNonNull(nativeAdView.getStoreView()).setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getStoreView()).setText(ad.getStore());
            }

            if (ad.getStarRating() == null) {
                Objects.requireNonNull(nativeAdView.getStarRatingView()).setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) Objects.requireNonNull(nativeAdView.getStarRatingView())).setRating(ad.getStarRating().floatValue());
                nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (ad.getAdvertiser() == null) {
                Objects.requireNonNull(nativeAdView.getAdvertiserView()).setVisibility(View.INVISIBLE);
            } else {
                ((TextView) Objects.requireNonNull(nativeAdView.getAdvertiserView())).setText(ad.getAdvertiser());
                nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            VideoController vc = Objects.requireNonNull(ad.getMediaContent()).getVideoController();

            // Video callbacks are attached only when the media holds video, and the end callback
            // does nothing beyond the default.
            if (vc.hasVideoContent()) {
                vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }
                });
            }

            nativeAdView.setNativeAd(ad);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the cached static ad, not one passed in, so nativeAd must already be set; clearing the
     * frame drops the loading placeholder.
     */
    public final void inflateNativeAd(FrameLayout frameLayout) {
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_container_layout, null);
        populateNativeAdView(adView, nativeAd);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    // Reads the remote config value for the key and caches it; falls back to the cached value when empty.
    public final String fetchRemoteValue(String key) {
        String value = MyApplication.getInstance().getConfigValue(activity, key);
        AdConfig.logAd(key + " banner from firebase value " + value);
        // Values are cached in the private "custom_ads" file under the same key names they have in
        // remote config.
        SharedPreferences preferences = activity.getSharedPreferences("custom_ads", Context.MODE_PRIVATE);
        if (value == null || value.length() == 0) {
            // When neither source has a value, the result is the empty string, which callers read
            // as "off" or "no fallback".
            value = preferences.getString(key, "");
            AdConfig.logAd(key + " banner from pref value " + value);
        } else {
            // Only a non-empty remote value overwrites the cache, so the last good value is kept
            // across empty fetches.
            preferences.edit().putString(key, value).apply();
        }
        return value;
    }

    public final void loadAdByType() {
        if (!isAdsDisabled()) {
            String borderStatus = "" + fetchRemoteValue(AdConfig.remoteShowBannerBorder);
            // Any border value other than empty or "0" turns the border on.
            if (borderStatus.length() != 0 && !borderStatus.equals("0")) {
                int borderWidth;
                try {
                    String borderColor = fetchRemoteValue(AdConfig.remoteShowBannerBorderColor);
                    if (borderColor != null && borderColor.length() > 0) {
                        // The background shows only around the child, because the padding set
                        // below insets the child by the border width on every side.
                        this.setBackgroundColor(Color.parseColor(borderColor));
                    } else {
                        this.setBackgroundColor(Color.WHITE);
                    }
                    String borderWidthValue = fetchRemoteValue(AdConfig.remoteShowBannerDpSize);
                    if (borderWidthValue != null && borderWidthValue.length() > 0) {
                        // A width such as "3" is taken as dp and converted to pixels; with no
                        // value the border is 2 dp.
                        int width = Integer.parseInt(borderWidthValue);
                        borderWidth = AdConfig.dpToPx(activity, width);
                    } else {
                        borderWidth = AdConfig.dpToPx(activity, 2);
                    }

                    this.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);

                } catch (Exception e) {
                    // A color string that parseColor rejects, or a non-numeric width, lands here;
                    // if the color throws, the padding step is skipped and no border is drawn.
                    e.printStackTrace();
                }
            }
            String strAdTypeKey = fetchRemoteValue(adTypeKey);
            // "1" loads a banner, "2", "3" and "4" go to the native path with the type passed on,
            // and any other value, including empty, shows no ad.
            switch (strAdTypeKey) {
                case "1":
                    loadBannerAd();
                    break;
                case "4":
                case "2":
                case "3":

                    loadNativeOrBanner(strAdTypeKey);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The key fields must be set before loadAdByType, which reads them all; the fallback keys keep
     * their current values, which are empty for a fresh view.
     */
    public void setupBanner(Activity activity, String adTypeKey, String bannerKey, String nativeKey) {
        this.activity = activity;
        this.adTypeKey = adTypeKey;
        this.bannerKey = bannerKey;
        this.nativeKey = nativeKey;

        loadAdByType();
    }

    /**
     * Like setupBanner, but it also sets the fallback keys, which turns on the retry paths in both
     * loaders.
     */
    public void setupBannerWithFallback(Activity activity, String adTypeKey, String bannerKey, String nativeKey, String fallbackBannerKey, String fallbackNativeKey) {
        this.activity = activity;
        this.adTypeKey = adTypeKey;
        this.bannerKey = bannerKey;
        this.nativeKey = nativeKey;
        this.fallbackBannerKey = fallbackBannerKey;
        this.fallbackNativeKey = fallbackNativeKey;

        loadAdByType();
    }

    /**
     * Re-reads the remote value on every call; an empty or "0" value after trimming means ads are
     * off, and any other value means on.
     */
    public final boolean isAdsDisabled() {
        String removeAdStatus = "" + fetchRemoteValue(AdConfig.remoteAdOnOff);
        AdConfig.logAd("Remove ad global value " + removeAdStatus);
        return removeAdStatus.trim().length() == 0 || removeAdStatus.trim().equals("0");
    }

    /**
     * Shows a 70 dp frame with grey loading text, then loads a banner for the unit id from
     * bannerKey into the same frame.
     */
    public final void loadBannerAd() {
        if (!isAdsDisabled()) {
            String id = fetchRemoteValue(bannerKey);
            final FrameLayout frameLayout = new FrameLayout(activity);
            LinearLayout.LayoutParams params70 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AdConfig.dpToPx(activity, 70));
            TextView textView = new TextView(activity);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            textView.setText("Ads Loading...");
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.BLACK);
            textView.setBackgroundColor(ContextCompat.getColor(activity, R.color.grey));
            frameLayout.removeAllViews();
            frameLayout.addView(textView);
            frameLayout.setLayoutParams(params70);
            // Clearing first makes a banner replace any earlier ad, including a native ad when
            // type "3" falls back here.
            this.removeAllViews();
            try {
                final BaseAdView adView = new BannerAdView(activity);
                adView.setAdSize(getAdSize());
                adView.setAdUnitId(id);
                adView.loadAd(new AdConfig().createAdRequest());
                adView.setAdListener(new AdEventListener() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        Log.i("CUSTAD", "onAdClicked");
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Log.i("CUSTAD", "onAdClosed");
                    }

                    @Override
                    public void onAdFailedToLoad(AdLoadError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.i("CUSTAD", "onAdFailedToLoad : " + loadAdError.getMessage());
                        // The fallback banner replaces everything in the frame, placeholder
                        // included, and gets no listener, so its own failure is not retried;
                        // without a fallback key the loading text stays.
                        if (fallbackBannerKey.length() > 0) {
                            String fallbackId = fetchRemoteValue(fallbackBannerKey);

                            final BaseAdView fallbackAdView = new BannerAdView(activity);
                            fallbackAdView.setAdSize(getAdSize());
                            fallbackAdView.setAdUnitId(fallbackId);
                            fallbackAdView.loadAd(new AdConfig().createAdRequest());
                            frameLayout.removeAllViews();
                            frameLayout.addView(fallbackAdView);
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        Log.i("CUSTAD", "onAdImpression");
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Log.i("CUSTAD", "onAdLoaded");
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        Log.i("CUSTAD", "onAdOpened");
                    }

                });
                // A FrameLayout stacks its children, so the banner draws over the placeholder
                // text.
                frameLayout.addView(adView);
                this.addView(frameLayout);
            } catch (Exception e) {
                // If anything in the try throws, the frame is never added, and the view stays
                // empty because its children were already removed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a 210 dp frame with loading text at once, then fills it from the native unit id found
     * under nativeKey.
     */
    public final void loadNativeOrBanner(String adType) {
        if (!isAdsDisabled()) {
            String id = fetchRemoteValue(nativeKey);
            final FrameLayout frameLayout = new FrameLayout(activity);
            LinearLayout.LayoutParams params210 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AdConfig.dpToPx(activity, 210));
            TextView textView = new TextView(activity);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            textView.setText("Ads Loading...");
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.BLACK);
            textView.setBackgroundColor(ContextCompat.getColor(activity, R.color.grey));
            frameLayout.addView(textView);
            frameLayout.setLayoutParams(params210);
            this.removeAllViews();
            this.addView(frameLayout);
            if (nativeAd != null) {
                // Type "4", or a null type, reuses the cached ad with no request; types "2" and
                // "3" always load fresh, as does any type when nothing is cached yet.
                if (adType == null || adType.equals("4")) {
                    inflateNativeAd(frameLayout);
                } else {
                    loadNativeAdInto(frameLayout, id);
                }

            } else {
                loadNativeAdInto(frameLayout, id);
            }
        }
    }

    /**
     * A null frame means a preload: the loaded ad only goes into the static cache, and on failure
     * the type "3" banner fallback is skipped.
     */
    public final void loadNativeAdInto(@Nullable FrameLayout frameLayout, String id) {
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(activity, id);

        AdEventListener adLoadListener = new AdEventListener() {
            @Override
            public void onAdFailedToLoad(AdLoadError error) {
                super.onAdFailedToLoad(error);
                // If a fallback key is set, a failed load is retried once with the fallback id. A
                // fallback that also fails loads nothing more.
                if (fallbackNativeKey.length() > 0) {
                    Log.i("CUSTAD", "Native Failed");
                    String fallbackNative = fetchRemoteValue(fallbackNativeKey);
                    // The retry passes the fallback id as its own id, so if it also fails this
                    // check finds the two ids equal and stops, which limits the retry to one.
                    if (!fallbackNative.equals(id)) loadNativeAdInto(frameLayout, fallbackNative);
                } else if (adTypeKey != null && adTypeKey.length() > 0) {
                    String adType = fetchRemoteValue(adTypeKey);
                    // Only type "3" falls back to a banner when there is no native fallback key,
                    // and only for a load that was to be shown, not a background preload.
                    if (adType.equals("3") && frameLayout != null) {
                        // This clears the native frame from the view and shows a banner from
                        // bannerKey in its place.
                        loadBannerAd();
                    }
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                // The preload reuses this loader's id, which may be the fallback id, and passes a
                // null frame, so the ad already on screen stays put.
                AdConfig.logAd("Native ad onAdImpression");
                // Preload the next native ad into the cache.
                loadNativeAdInto(null, id);
            }
        };

        // The lambda's parameter shadows the static field; showNativeAdInLayout is what writes it
        // into the static cache.
        NativeAdLoader nativeAdLoader = builder.forNativeAd(nativeAd -> showNativeAdInLayout(frameLayout, nativeAd))
                .withAdListener(adLoadListener)
                .build();

        nativeAdLoader.loadAd(new AdConfig().createAdRequest());
    }
}
