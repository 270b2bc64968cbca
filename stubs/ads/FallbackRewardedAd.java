// Stand-in for the ad SDK's FallbackRewardedAd marker type
package ads;

public final class FallbackRewardedAd {
}
