// Stand-in for the ad SDK's AdSessionManager type
package ads;

public interface AdSessionManager {
    Object newRewardedSession(wrapper.ObjectWrapper context, String adUnitId, AdRequestOptions options, int version);
}
