/*
 * Checks how the banner slots of HomeActivity fill from remote config. Each test writes its keys
 * to a temporary properties file and fetches it once. It then builds and idles HomeActivity and
 * inspects the children of each slot's first child view. remoteConfig is public and static so
 * AppOpenManagerTest can serve its own config the same way, and the @After method restores the
 * file property and the fetch flag between tests.
 */
package com.valtavo.unblock.proxyfree.customads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.valtavo.unblock.proxyfree.R;
import com.anchorfree.sdk.UnifiedSDK;
import com.valtavo.unblock.proxyfree.activity.HomeActivity;
import com.valtavo.unblock.proxyfree.activity.VPNServerListActivity;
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
import ads2.CustomBannerView;
import auth.AuthMethod;
import callbacks.Callback;
import exceptions.VpnException;
import model.User;
import remoteconfig.RemoteConfigClient;

/** Banners: the screen's type key, the global switch, the fallback units and the border keys. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    /** Serves these key=value lines as the fetched remote config. */
    public static void remoteConfig(String lines) throws Exception {
        // Values are key=value lines, so the file is read as a properties file; each call writes a
        // new temp file.
        File file = File.createTempFile("remote", ".properties");
        Files.write(file.toPath(), lines.getBytes());
        // Set before fetchAndActivate below, so that fetch sees these lines.
        System.setProperty("remoteconfig.file", file.getPath());
        // The application's client is pointed at the same singleton that the fetch fills, so
        // screens reading through the application see these values.
        MyApplication.getInstance().remoteConfig = RemoteConfigClient.getInstance();
        RemoteConfigClient.getInstance().fetchAndActivate();
        // Both static flags are set after the fetch; defaults() turns shouldFetchRemoteConfig back
        // on but leaves isFetchingRemoteConfig false.
        AdConfig.shouldFetchRemoteConfig = false;
        AdConfig.isFetchingRemoteConfig = false;
    }

    @After
    public void defaults() {
        System.clearProperty("remoteconfig.file");
        AdConfig.shouldFetchRemoteConfig = true;
    }

    /**
     * setup() creates and resumes the activity; idling afterwards runs posted ad loads and view
     * changes before any assertion looks at the slots.
     */
    private static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /**
     * Each slot is expected to hold one container whose children are the ad views; an empty slot
     * makes getChildAt(0) null, and the cast then yields null.
     */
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
        // The first pass gives no on/off key at all and the second gives 0; in both, the slots
        // stay empty even though types and units are set.
        for (String on : new String[]{"", "remote_ad_on_off=0\n"}) {
            remoteConfig(on + "remote_home_top_banner_type=1\nremote_home_bottom_banner_type=2\nbanner=b\nnative_bottom=n\n");
            HomeActivity home = home();
            assertEquals(0, ((ViewGroup) home.findViewById(R.id.customTopBanner)).getChildCount());
            assertEquals(0, ((ViewGroup) home.findViewById(R.id.customBottomBanner)).getChildCount());
        }
    }

    @Test
    public void failedUnitFallsBackToBackUnit() throws Exception {
        // Only back_ units are configured, so the primary banner and native units have nothing to
        // load and the slots must be filled from the back units.
        remoteConfig("remote_ad_on_off=1\nremote_home_top_banner_type=1\nremote_home_bottom_banner_type=2\n"
                + "back_banner=bb\nback_native_bottom=bn\n");
        HomeActivity home = home();
        ViewGroup top = frame(home, R.id.customTopBanner);
        assertEquals(1, top.getChildCount());
        assertTrue(top.getChildAt(0) instanceof BaseAdView);
        assertTrue(frame(home, R.id.customBottomBanner).getChildAt(0) instanceof NativeAdView);
    }

    /** Runs the main looper's tasks one at a time, at most 500, and tells whether its queue emptied. */
    private static boolean idles() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The 500-task cap stops a looper that keeps reposting work from hanging the test; a false
        // result means tasks were still queued.
        for (int i = 0; i < 500 && !looper.isIdle(); i++) looper.runOneTask();
        return looper.isIdle();
    }

    @Test
    public void failingNativeFallbackIsTriedOnce() throws Exception {
        // No unit keys are given, so the bottom native load has nothing to succeed with.
        remoteConfig("remote_ad_on_off=1\nremote_home_bottom_banner_type=2\n");
        // Both static native caches are cleared so an ad left by an earlier test cannot be shown
        // or counted.
        CustomBanner.nativeAd = null;
        CustomBannerView.nativeAd = null;
        // setup() would idle the looper, which never ends while loads repeat; resume() leaves the tasks queued.
        Robolectric.buildActivity(HomeActivity.class).create().start().postCreate(null).resume();
        // The queue must drain, so the failed native load does not keep rescheduling itself.
        assertTrue(idles());

        // The login result is ignored; the loop below waits on the server list itself.
        UnifiedSDK.getInstance().getBackend().login(AuthMethod.anonymous(), new Callback<User>() {
            public void success(User user) {
            }

            public void failure(VpnException e) {
            }
        });
        VPNServerListActivity list = Robolectric.buildActivity(VPNServerListActivity.class).create().start().postCreate(null).resume().get();
        // Up to 200 rounds of a 10 ms sleep plus idling give background work about two seconds to
        // deliver the 11 items.
        for (int i = 0; i < 200 && list.serverList.getAdapter().getItemCount() < 11; i++) {
            Thread.sleep(10);
            idles();
        }
        assertEquals(11, list.serverList.getAdapter().getItemCount());
        // A manual measure and layout with a 1000x4000 box makes the list bind its rows, including
        // any ad rows, before checking that the looper drains.
        list.serverList.measure(0, 0);
        list.serverList.layout(0, 0, 1000, 4000);
        assertTrue(idles());
        // The failed native fallback leaves both static caches empty.
        assertNull(CustomBanner.nativeAd);
        assertNull(CustomBannerView.nativeAd);
    }
}
