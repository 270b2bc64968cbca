// Stand-in for the ad SDK's ad listener.
package adsdk;

public abstract class AdEventListener {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdOpened() {}

    public void onAdLoaded() {}

    public void onAdFailedToLoad(AdLoadError error) {}

    public void onAdImpression() {}
}
