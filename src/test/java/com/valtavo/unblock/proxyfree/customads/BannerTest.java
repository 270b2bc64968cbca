package com.valtavo.unblock.proxyfree.customads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.valtavo.unblock.proxyfree.R;
import com.valtavo.unblock.proxyfree.activity.HomeActivity;
import com.valtavo.unblock.proxyfree.application.MyApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import ads2.AdConfig;
import remoteconfig.RemoteConfigClient;

/** Banners: the screen's type key, the global switch, the fallback units and the border keys. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    /** Serves these key=value lines as the fetched remote config. */
    public static void remoteConfig(String lines) throws Exception {
        File file = File.createTempFile("remote", ".properties");
        Files.write(file.toPath(), lines.getBytes());
        System.setProperty("remoteconfig.file", file.getPath());
        MyApplication.getInstance().remoteConfig = RemoteConfigClient.getInstance();
        RemoteConfigClient.getInstance().fetchAndActivate();
        AdConfig.shouldFetchRemoteConfig = false;
        AdConfig.isFetchingRemoteConfig = false;
    }

    @After
    public void defaults() {
        System.clearProperty("remoteconfig.file");
        AdConfig.shouldFetchRemoteConfig = true;
    }

    private static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    private static ViewGroup frame(HomeActivity home, int id) {
        return (ViewGroup) ((ViewGroup) home.findViewById(id)).getChildAt(0);
    }

    @Test
    public void typeKeyPicksBannerNativeOrCachedNative_borderKeysStyleIt() throws Exception {
        remoteConfig("remote_ad_on_off=1\nremote_home_top_banner_type=1\nremote_home_bottom_banner_type=2\n"
                + "remote_setting_top_banner_type=4\nbanner=b\nnative_bottom=n\n"
                + "remote_show_banner_border=1\nremote_show_banner_border_color=#FF0000\nremote_show_banner_dp_size=5\n");
        HomeActivity home = home();
        assertTrue(frame(home, R.id.customTopBanner).getChildAt(1) instanceof BaseAdView);
        assertTrue(frame(home, R.id.customBottomBanner).getChildAt(0) instanceof NativeAdView);

        CustomBanner top = home.findViewById(R.id.customTopBanner);
        assertEquals(Color.RED, ((ColorDrawable) top.getBackground()).getColor());
        assertEquals(AdConfig.dpToPx(home, 5), top.getPaddingLeft());

        // "4" shows the cached native ad at once, with no load in between.
        top.setupBanner(home, AdConfig.remoteSettingTopBannerType, AdConfig.banner, AdConfig.nativeBottom);
        assertTrue(frame(home, R.id.customTopBanner).getChildAt(0) instanceof NativeAdView);
    }

    @Test
    public void blankOrZeroAdSwitchShowsNone() throws Exception {
        for (String on : new String[]{"", "remote_ad_on_off=0\n"}) {
            remoteConfig(on + "remote_home_top_banner_type=1\nremote_home_bottom_banner_type=2\nbanner=b\nnative_bottom=n\n");
            HomeActivity home = home();
            assertEquals(0, ((ViewGroup) home.findViewById(R.id.customTopBanner)).getChildCount());
            assertEquals(0, ((ViewGroup) home.findViewById(R.id.customBottomBanner)).getChildCount());
        }
    }

    @Test
    public void failedUnitFallsBackToBackUnit() throws Exception {
        remoteConfig("remote_ad_on_off=1\nremote_home_top_banner_type=1\nremote_home_bottom_banner_type=2\n"
                + "back_banner=bb\nback_native_bottom=bn\n");
        HomeActivity home = home();
        ViewGroup top = frame(home, R.id.customTopBanner);
        assertEquals(1, top.getChildCount());
        assertTrue(top.getChildAt(0) instanceof BaseAdView);
        assertTrue(frame(home, R.id.customBottomBanner).getChildAt(0) instanceof NativeAdView);
    }
}
