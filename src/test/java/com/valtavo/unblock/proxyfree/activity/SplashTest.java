/*
 * Times the splash screen's hand-off to HomeActivity under different cached ad settings. With the
 * choreographer paused, the endless fades no longer drive the looper, so idleMainLooper with a
 * duration moves the clock in controlled steps. The cached helper writes key-value pairs into the
 * custom_ads preferences before the splash is built. Each test checks when, and how often, Home is
 * started.
 */
package com.valtavo.unblock.proxyfree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ads2.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Before
    public void reset() {
        // The splash loops its fades for ever: frames then wait for the clock, as on a device.
        ShadowChoreographer.setPaused(true);
        // The static ad flags are reset for each test.
        AdConfig.shouldFetchRemoteConfig = true;
        AdConfig.isFetchingRemoteConfig = false;
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Takes keys and values in turn; an odd count makes pairs[i + 1] throw
     * ArrayIndexOutOfBoundsException.
     */
    private void cached(String... pairs) {
        SharedPreferences.Editor prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("custom_ads", Context.MODE_PRIVATE).edit();
        for (int i = 0; i < pairs.length; i += 2) prefs.putString(pairs[i], pairs[i + 1]);
        // commit writes synchronously, so the values are in place before the splash reads them.
        prefs.commit();
    }

    @Test
    public void intervalOpensHomeOnFirstLaunch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // With nothing cached, Home must not open within 7 seconds but must open by 9.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertNull(nextStarted());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void cachedSplashAdOpensHomeWhenDismissed() {
        cached(AdConfig.remoteAdOnOff, "1", AdConfig.remoteSplashInterAdOnOff, "1",
                AdConfig.interstitialStartEnd, "unit-splash");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two one-second steps are expected to be enough for the cached splash ad to finish and
        // hand off.
        for (int i = 0; i < 2; i++) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void resumeAfterTheFetchOpensHomeOnce() {
        cached(AdConfig.remoteAdOnOff, "1", AdConfig.remoteSplashInterAdOnOff, "0", AdConfig.splashInterval, "5000");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A pause and resume one second in must not start a second hand-off: 10 seconds later
        // there is exactly one Home intent.
        splash.pause().resume();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }

    @Test
    public void cachedIntervalWithSplashAdOff() {
        cached(AdConfig.remoteAdOnOff, "1", AdConfig.remoteSplashInterAdOnOff, "0", AdConfig.splashInterval, "5000");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The cached 5000 ms interval replaces the default, so nothing has started at 4 seconds
        // and Home has opened by 6.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(nextStarted());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
