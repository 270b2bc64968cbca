// Stand-in for the ad SDK's global settings: keeps the request configuration that later requests use.
package adsdk;

import com.google.android.gms.ads.RequestConfiguration;

public class AdSettings {
    public static RequestConfiguration requestConfiguration;

    public static void applyRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
