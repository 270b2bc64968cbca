/*
 * Exercises HomeActivity: the start button with and without notification-listener access, and the
 * how-to and back paths that wait for an ad step. It also covers cached ad settings while a remote
 * config fetch runs, a fetch that outlives its screen, and the privacy link. Two helpers here are
 * shared with the other screen tests: nextStarted pops the next started intent, and opensAfterAd
 * checks that a screen opens only once the main looper has run.
 */
package com.valtavo.unblock.proxyfree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.valtavo.unblock.proxyfree.R;
import com.valtavo.unblock.proxyfree.application.MyApplication;
import com.valtavo.unblock.proxyfree.introslider.HowToUseVPNActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ads2.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Static ad flags survive between tests, so they are set to the same start values here.
     */
    @Before
    public void reset() {
        AdConfig.shouldFetchRemoteConfig = true;
        AdConfig.isFetchingRemoteConfig = false;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call yields the next one, and
     * null once none is left.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Nothing opens while the ad is up; once it is dismissed, the given screen opens. */
    static void opensAfterAd(Class<?> screen) {
        // Must be called right after the triggering action. Nothing may start before the main
        // looper runs; running it lets the ad step end and the target screen start.
        assertNull(nextStarted());
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void startWithoutListenerAccessShowsAccessDialog() {
        // Notification-listener access is not granted here, unlike in
        // startWithAccessOpensConnectAfterAd, so start has to ask for it.
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = screen.get();
        home.startButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.permissionDialog.isShowing());
        assertNull(nextStarted());
        // The dialog's positive button is expected to send the user to the notification-listener
        // settings screen.
        home.permissionDialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, nextStarted().getAction());
        // Back from the settings without access: the permission dialog asks again.
        screen.pause().resume();
        // Pausing and then resuming stands for coming back from that settings screen.
        assertEquals(home.getString(R.string.necessary_permission_message),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void cachedAdKeysCountWhileConfigIsFetched() {
        // While a fetch runs the remote values are "": the kept ones decide; the how-to ad is off, Home's on.
        AdConfig.isFetchingRemoteConfig = true;
        // Mode 0 is MODE_PRIVATE, and custom_ads is the same preferences file that SplashTest
        // fills with cached values.
        RuntimeEnvironment.getApplication().getSharedPreferences("custom_ads", 0).edit()
                .putString(AdConfig.remoteAdOnOff, "1").putString(AdConfig.interstitialMiddle, "unit")
                .putString(AdConfig.howToUseInterAdOnOff, "0").putString(AdConfig.remoteHomeInterAdOnOff, "1").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.howToUseButton.performClick();
        // With the how-to ad off, the slider starts at once, before the looper has run.
        assertEquals(HowToUseVPNActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.onBackPressed();
        // Right after back, the latest dialog has no btnYes, so the exit dialog is not up yet. It
        // shows only after the looper runs, behind Home's ad step.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).isShown());
    }

    @Test
    public void fetchEndsEvenIfTheScreenStopsFirst() {
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        AdConfig.shouldFetchRemoteConfig = true;
        // This call starts a fetch with the activity as its context. The screen then pauses and
        // stops before the looper runs the fetch's callbacks.
        MyApplication.getInstance().getConfigValue(screen.get(), AdConfig.remoteAdOnOff);
        screen.pause().stop();
        ShadowLooper.idleMainLooper();
        // Reading "1" after the looper has run shows the fetch completed even though its screen
        // had stopped.
        assertEquals("1", MyApplication.getInstance().getConfigValue(screen.get(), AdConfig.remoteAdOnOff));
    }

    @Test
    public void startWithAccessOpensConnectAfterAd() {
        // Naming the app's NotificationListener in enabled_notification_listeners is what grants
        // the access the start button checks for.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                "enabled_notification_listeners",
                "com.valtavo.unblock.proxyfree/com.valtavo.unblock.proxyfree.services.NotificationListener");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.startButton.performClick();
        opensAfterAd(VPNConnectActivity.class);
    }

    @Test
    public void howToUseOpensSliderAfterAd() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.howToUseButton.performClick();
        opensAfterAd(HowToUseVPNActivity.class);
    }

    @Test
    public void backShowsExitDialogWhoseYesClosesApp() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // Yes in the exit dialog finishes Home itself.
        exit.findViewById(R.id.btnYes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void privacyLinkOpensBrowser() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvPrivacyPolicy).performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The browser intent must carry exactly the URL held in MyApplication.privacyPolicyUrl.
        assertEquals(MyApplication.privacyPolicyUrl, view.getDataString());
    }
}
