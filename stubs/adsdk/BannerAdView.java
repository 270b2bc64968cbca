// Stand-in for the ad SDK's banner view (see BaseAdView).
package adsdk;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

public class BannerAdView extends BaseAdView {
    public BannerAdView(Context context) {
        super(context);
    }
}
