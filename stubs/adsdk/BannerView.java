// Stand-in for the ad SDK's banner view under the name CustomBannerView uses (see BannerAdView).
package adsdk;

import android.content.Context;

public class BannerView extends BannerAdView {
    public BannerView(Context context) {
        super(context);
    }
}
