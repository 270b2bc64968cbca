/*
 * Checks SettingActivity's share and rate rows and its two ways back. Share sends a text ending in
 * the store link, and rate opens the market URI or shows a toast when nothing can handle it. Both
 * back and the toolbar arrow reach the connect screen after the ad step.
 */
package com.valtavo.unblock.proxyfree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ads2.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    SettingActivity settings;

    @Before
    public void open() {
        AdConfig.shouldFetchRemoteConfig = true;
        AdConfig.isFetchingRemoteConfig = false;
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void shareSendsStoreLink() {
        settings.shareLayout.performClick();
        Intent sent = HomeTest.nextStarted();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                " at here : https://play.google.com/store/apps/details?id=com.valtavo.unblock.proxyfree"));
    }

    @Test
    public void rateOpensMarketOrToastsWhenNoneHandlesIt() {
        settings.rateLayout.performClick();
        assertEquals("market://details?id=com.valtavo.unblock.proxyfree", HomeTest.nextStarted().getDataString());
        // From here on, starting an activity that has no handler throws, which drives the rate row
        // into its toast branch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        settings.rateLayout.performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAndToolbarArrowReturnToConnectAfterAd() {
        settings.onBackPressed();
        HomeTest.opensAfterAd(VPNConnectActivity.class);
        // The activity must also finish after back.
        assertTrue(settings.isFinishing());
        // open() builds a fresh SettingActivity, since the first one is finishing.
        open();
        // The first touchable view in the toolbar is taken as its navigation arrow.
        settings.toolbar.getTouchables().get(0).performClick();
        HomeTest.opensAfterAd(VPNConnectActivity.class);
    }
}
