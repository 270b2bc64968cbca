// Stand-in for the ad SDK's AdSessionManager type
package ads;

public interface AdSessionManager {
    Object newRewardedSession(com.google.android.gms.dynamic.IObjectWrapper context, String adUnitId, AdRequestOptions options, int version);
}
