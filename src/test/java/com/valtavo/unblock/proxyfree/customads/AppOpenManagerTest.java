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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** App-open ad: the splash sets the manager up; a process start shows the ad, except the first one after Home opens. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    private static int adsAfterProcessStart() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        int before = ShadowDialog.getShownDialogs().size();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getShownDialogs().size() - before;
    }

    @Test
    public void shownOnProcessStartButSkippedOnceAfterHomeOpens() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper();
        Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowLooper.idleMainLooper();

        assertEquals(0, adsAfterProcessStart());
        assertEquals(1, adsAfterProcessStart());
    }
}
