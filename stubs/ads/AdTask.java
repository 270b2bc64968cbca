// Stand-in for the ad SDK's ad task base (three ways of getting an ad)
package ads;

public abstract class AdTask {
    public abstract Object createAdSession();

    public abstract Object createRewardedAd();

    public abstract Object loadAd(AdSessionManager manager);
}
