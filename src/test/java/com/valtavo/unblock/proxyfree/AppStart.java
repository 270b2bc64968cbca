package com.valtavo.unblock.proxyfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.valtavo.unblock.proxyfree.activity.HomeActivity;
import com.valtavo.unblock.proxyfree.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start: launches the app the way the launcher does (MyApplication, then SplashActivity), runs
 * the main looper until the splash opens HomeActivity, and prints each screen that opened. Run it
 * with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // The splash loops its fades for ever: frames then wait for the clock, as on a device.
        ShadowChoreographer.setPaused(true);
        // The platform installs the manifest's providers at process start; Robolectric leaves them out.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getSimpleName());
        // setup() runs create, start and resume, as the first screen gets on launch.
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Opened " + screen.getClass().getSimpleName());
        // Each pass moves the clock one second; 30 passes bound the wait, so a stuck splash fails
        // instead of hanging.
        for (int second = 0; second < 30 && !(screen instanceof HomeActivity); second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Robolectric only records started intents; each one is taken here and its activity
            // built by hand.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) continue;
            // The class comes from the intent's component name, so any screen in the chain can be
            // built.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            System.out.println("Opened " + screen.getClass().getSimpleName());
        }
        if (!(screen instanceof HomeActivity)) throw new AssertionError("HomeActivity did not open");
    }
}
