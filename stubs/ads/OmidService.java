// Stand-in for the ad SDK's OMID service binder interface
package ads;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface OmidService {
    boolean init(IObjectWrapper wrapper);

    IObjectWrapper createGoogleSession(String partnerId, IObjectWrapper context, String appKey, String adId, String vendorKey,
            String verificationUrl, String params, String cookieHeader, String userAgent);

    IObjectWrapper createSession(String partnerId, IObjectWrapper context, String appKey, String adId, String verificationKey,
            String verificationUrl, String params, String cookieHeader, String userAgent);

    void endSession(IObjectWrapper wrapper);

    String getVersion();

    void startSession(IObjectWrapper wrapper);

    void registerView(IObjectWrapper wrapper, IObjectWrapper wrapper2);

    void addObstruction(IObjectWrapper wrapper, IObjectWrapper wrapper2);
}
