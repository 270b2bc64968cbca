// Stand-in for the ad SDK's banner view under the names CustomBannerView uses; loadAd is BaseAdView.b.
package adsdk;

import android.content.Context;

public class BannerView extends BannerAdView {
    public BannerView(Context context) {
        super(context);
    }

    public void loadAd(AdLoadRequest request) {
        b(request);
    }
}
