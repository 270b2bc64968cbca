/*
 * Contract for a store of ad settings and state. It covers first-launch, session, load and update
 * times, user, token and app identifiers, and enabled, personalized, subscribed and opt-out flags.
 * It also covers region, country, platform, user agent, version and revision numbers, retry
 * counts, two AdConfig objects and a JSON export. It has a postTask hook for running work and a
 * reset method. Only the signatures are given here, so behavior such as threading or persistence
 * depends on the implementer.
 */
package app.ads.bridge;

import android.content.Context;

import org.json.JSONObject;

import ads.AdConfig;

public interface AdSettings {
    void setFirstLaunch(long firstLaunchTime);

    void initialize(Context context);

    void setEnabled(boolean enabled);

    void setUserId(String userId);

    void setSessionStart(long sessionIdentifier);

    void setToken(String token);

    void setPersonalized(boolean personalized);

    boolean isSubscribed();

    void postTask(Runnable task);

    void recordEvent(String eventType, String eventData, boolean isImportant);

    void setCount(int count);

    void setEnabledOnce(boolean enabled);

    boolean isLoaded();

    boolean isReady();

    void setRegion(String region);

    void setVersion(int version);

    int getVersionCode();

    long getLastUpdateTime();

    long getStartTime();

    com.google.android.gms.internal.ads.r_2 getPreferences();

    long getLastLoadTime();

    AdConfig getPrimaryConfig();

    AdConfig getSecondaryConfig();

    String getAppId();

    String getAdvertiserId();

    String getPlatform();

    String getUserAgent();

    String getCountryCode();

    JSONObject toJson();

    void reset();

    void setUserAgent(String userAgent);

    boolean isOptedOut();

    void setLastLoadTime(long time);

    void setCountryCodeValue(String countryCode);

    void setPlatformValue(String platform);

    void setRetryCount(int retryCount);

    void setOptedOut(boolean optedOut);

    int getBuildRevision();
}
