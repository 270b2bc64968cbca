/*
 * Holds the names of remote configuration keys that switch and place ads on each screen, some
 * static flags about ad and config state, and small helpers shared by the ad views. The key
 * strings are looked up elsewhere, for example by CustomBannerView.fetchBannerValue.
 * createAdRequest builds the request object that every ad load in CustomBannerView uses. All
 * fields are static and non-final, so any class can change them at runtime.
 */
package ads2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.gms.ads.RequestConfiguration;

import adsdk.AdLoadRequest;
import adsdk.AdSettings;

import java.util.Arrays;
import java.util.List;

public class AdConfig {
    public static String howToUseTopBannerType = "remote_how_to_use_top_banner_type";
    public static String howToUseBottomBannerType = "remote_how_to_use_bottom_banner_type";
    public static String howToUseInterAdOnOff = "remote_how_to_use_inter_ad_on_off";
    public static String remoteRewardedOnOff = "remote_rewarded_on_off";
    public static String remoteRewardedId = "remote_rewarded_id";
    public static String splashInterval = "splash_interval";
    /**
     * When true, createAdRequest registers the listed test devices before building each request;
     * it starts false.
     */
    public static boolean testMode = false;
    public static String nativeBottom = "native_bottom";
    public static String nativeScrollable = "native_scrollable";
    public static String interstitialStartEnd = "interstitial_start_end";
    public static String interstitialMiddle = "interstitial_middle";
    public static String appOpen = "appopen";
    public static String banner = "banner";
    public static String backBanner = "back_banner";
    public static String backNativeBottom = "back_native_bottom";
    public static String backInterstitial = "back_interstitial";
    public static String backAppOpen = "back_appopen";
    public static boolean bannerLoaded = false;
    public static boolean interstitialLoaded = false;
    public static boolean adsEnabled = true;
    public static boolean isFetchingRemoteConfig = false, shouldFetchRemoteConfig = true, isRemoteConfigFetched = false;


    // Firebase Remote Config Keys
    public static String remoteAdOnOff = "remote_ad_on_off";
    /**
     * These three keys, with the border color key below, are read together by
     * CustomBannerView.setupBanner; a blank or "0" border switch leaves the view without a border.
     */
    public static String remoteShowBannerBorder = "remote_show_banner_border";
    public static String remoteShowBannerDpSize = "remote_show_banner_dp_size";
    public static String remoteShowBannerBorderColor = "remote_show_banner_border_color";

  public static String remoteAppOpenAdOnOff = "remote_app_open_ad_on_off";
    public static String remoteSplashInterAdOnOff = "remote_splash_inter_ad_on_off";

    /* MAIN HOME */
    public static String remoteHomeTopBannerType = "remote_home_top_banner_type";
    public static String remoteHomeBottomBannerType = "remote_home_bottom_banner_type";
    public static String remoteHomeInterAdOnOff = "remote_home_inter_ad_on_off";

    /* SETTING */
    public static String remoteSettingTopBannerType = "remote_setting_top_banner_type";
    public static String remoteSettingBottomBannerType = "remote_setting_bottom_banner_type";
    public static String remoteSettingInterAdOnOff = "remote_setting_inter_ad_on_off";

    /* VPN CONNECT / DIALOG */
    public static String remoteVpnConnectTopBannerType = "remote_vpn_connect_top_banner_type";
    public static String remoteVpnConnectBottomBannerType = "remote_vpn_connect_bottom_banner_type";
    public static String remoteVpnConnectInterAdOnOff = "remote_vpn_connect_inter_ad_on_off";

    /* VPN SERVER LIST */
    public static String remoteVpnServerListTopBannerType =
            "remote_vpn_server_list_top_banner_type";
    public static String remoteVpnServerListBottomBannerType =
            "remote_vpn_server_list_bottom_banner_type";
    public static String remoteVpnServerListInterAdOnOff =
            "remote_vpn_server_list_inter_ad_on_off";

    /* CONNECTED SCREEN */
    public static String remoteConnectedTopBannerType =
            "remote_connected_top_banner_type";
    public static String remoteConnectedBottomBannerType =
            "remote_connected_bottom_banner_type";
    public static String remoteConnectedInterAdOnOff =
            "remote_connected_inter_ad_on_off";

    /* EXIT DIALOG */
    public static String remoteExitBottomBannerType =
            "remote_exit_bottom_banner_type";

    /**
     * Logs at info level under one fixed tag; prefixing an empty string turns a null message into
     * the text "null" rather than handing null to Log.i.
     */
    public static void logAd(String msg) {
        Log.i("CUSTAD", "" + msg);
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel: 2 dp at density
     * 2.75 gives 5.5 + 0.5 = 6.0, so 6 px.
     */
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) ((dp * displayMetrics.density) + 0.5f);
    }

    /**
     * Uses no instance state, so callers create a new AdConfig just to call it; in test mode it
     * passes a configuration listing the test devices to AdSettings before building.
     */
    public AdLoadRequest createAdRequest() {
        if (AdConfig.testMode) {
            List<String> testDeviceIds = Arrays.asList(
                    "A598664AE0B84E857A78673A8EEDB459",
                    "05DD700CF606B5553625D8F0D6CAF3C4",
                    "F07455BF6E907DD885E4A7D9E818DD91",
                    "8D7EEFEB739B93F5F32DA9D10BA63E6B",
                    "B8997BF33C2D76606C7D4EC87CD81968",
                    "22A1E1353A109B2480ACF79276F45AAE",
                    "98FF12CCD33A8F11A962C15F7F5E8A26",
                    "7DE6164199B1967F2E8198398801DFED"
            );
            AdSettings.applyRequestConfiguration(
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());
        }

        // The builder gets no extras or targeting, so test mode differs from normal mode only
        // through the configuration applied above.
        return new AdLoadRequest.Builder().build();
    }


}
