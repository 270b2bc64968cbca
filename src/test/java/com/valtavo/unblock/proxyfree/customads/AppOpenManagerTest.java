package com.valtavo.unblock.proxyfree.customads;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.valtavo.unblock.proxyfree.activity.HomeActivity;
import com.valtavo.unblock.proxyfree.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** App-open ad: the splash sets the manager up; a process start shows the ad, except the first one after Home opens. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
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

    @Test
    public void shownOnProcessStartButSkippedOnceAfterHomeOpens() {
        ShadowChoreographer.setPaused(true); // the splash fades loop for ever
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Robolectric.buildActivity(HomeActivity.class).setup();

        assertEquals(0, adsAfterProcessStart());
        assertEquals(1, adsAfterProcessStart());
    }
}
