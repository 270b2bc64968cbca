/*
 * AdTask for one rewarded ad unit that holds the context, unit id and request options, and uses
 * them in each of its three paths. One path creates a local session, one reports a fallback and
 * returns a FallbackRewardedAd, and one loads the ad through an AdSessionManager.
 */
package ads;

import android.content.Context;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class RewardedAdFactory extends AdTask {

    public final Context context;
    public final String adUnitId;
    public final AdRequestOptions adRequest;

    RewardedAdFactory(RewardedHelper helper, Context context, String adUnitId, AdRequestOptions adRequest) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
    }

    @Override
    public Object createAdSession() {
        return LocalAdSessions.create(this.context, this.adUnitId, this.adRequest);
    }

    @Override
    public Object createRewardedAd() {
        // The fallback is reported under the "rewarded" label before the placeholder ad object is
        // returned.
        RewardedHelper.reportFallback(this.context, "rewarded");
        return new FallbackRewardedAd();
    }

    @Override
    public Object loadAd(AdSessionManager rewardedAdSessionManager) {
        // The context is wrapped with ObjectWrapper before it crosses to the session manager, and
        // the numeric constant is passed unchanged.
        return rewardedAdSessionManager.newRewardedSession(ObjectWrapper.wrap(this.context), this.adUnitId, this.adRequest, 214106000);
    }
}
