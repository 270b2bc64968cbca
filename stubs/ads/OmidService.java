// Stand-in for the ad SDK's OMID service binder interface
package ads;

import remote.RemoteObject;

public interface OmidService {
    boolean init(RemoteObject wrapper);

    RemoteObject createGoogleSession(String partnerId, RemoteObject context, String appKey, String adId, String vendorKey,
            String verificationUrl, String params, String cookieHeader, String userAgent);

    RemoteObject createSession(String partnerId, RemoteObject context, String appKey, String adId, String verificationKey,
            String verificationUrl, String params, String cookieHeader, String userAgent);

    void endSession(RemoteObject wrapper);

    String getVersion();

    void startSession(RemoteObject wrapper);

    void registerView(RemoteObject wrapper, RemoteObject wrapper2);

    void addObstruction(RemoteObject wrapper, RemoteObject wrapper2);
}
