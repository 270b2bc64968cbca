/*
 * Drives the process lifecycle by hand to check when the app-open ad appears. The remote config
 * turns ads and the app-open ad on and names a unit, and the manager is initialised. HomeActivity
 * is then built, and two stop/start cycles follow. Shown ads are counted from "CUSTAD" log lines,
 * so the assertions depend on that exact tag and message. defaults() restores the static config
 * state afterwards.
 */
package com.valtavo.unblock.proxyfree.customads;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.valtavo.unblock.proxyfree.activity.HomeActivity;
import com.valtavo.unblock.proxyfree.application.MyApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ads2.AdConfig;

/** App-open ad: once set up (as the splash does), a process start shows it, except the first one after Home opens. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    /**
     * Each call is one full background-to-foreground cycle: ON_STOP, then ON_START, then one
     * second of main-looper time so a posted show can run. The result is the number of new "App
     * open ad shown" lines, which is 0 on the first call here and 1 on the second.
     */
    private static int adsAfterProcessStart() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        int before = shown();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return shown() - before;
    }

    private static int shown() {
        return (int) ShadowLog.getLogsForTag("CUSTAD").stream().filter(l -> l.msg.equals("App open ad shown")).count();
    }

    @After
    public void defaults() {
        System.clearProperty("remoteconfig.file");
        AdConfig.shouldFetchRemoteConfig = true;
    }

    @Test
    public void shownOnProcessStartButSkippedOnceAfterHomeOpens() throws Exception {
        BannerTest.remoteConfig("remote_ad_on_off=1\nremote_app_open_ad_on_off=1\nappopen=u\n");
        // The flag is static and outlives a single test, so it is set to a known value before the
        // manager is initialised.
        AppOpenManager.appOpenEnabled = false;
        MyApplication.getInstance().initAppOpenManager();
        Robolectric.buildActivity(HomeActivity.class).setup();

        assertEquals(0, adsAfterProcessStart());
        assertEquals(1, adsAfterProcessStart());
    }
}
