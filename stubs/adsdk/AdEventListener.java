// Stand-in for the ad SDK's ad listener; onLoadFailed and onImpression are CustomBannerView's names for onAdFailedToLoad and onAdImpression.
package adsdk;

public abstract class AdEventListener {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdOpened() {}

    public void onAdLoaded() {}

    public void onAdFailedToLoad(AdLoadError error) {
        onLoadFailed(error);
    }

    public void onLoadFailed(LoadFailure error) {}

    public void onAdImpression() {
        onImpression();
    }

    public void onImpression() {}
}
