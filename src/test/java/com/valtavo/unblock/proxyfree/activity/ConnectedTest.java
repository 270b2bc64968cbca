/*
 * Opens ConnectedActivity with a chosen country code and checks which drawable its flag image was
 * built from. It also checks that back leads to the connect screen once the ad step has passed.
 */
package com.valtavo.unblock.proxyfree.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.valtavo.unblock.proxyfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads2.AdConfig;
import utils.SelectedServer;

@RunWith(RobolectricTestRunner.class)
public class ConnectedTest {
    /**
     * The ad-config flags are static, so each test sets them back to the same starting values.
     */
    @Before
    public void reset() {
        AdConfig.shouldFetchRemoteConfig = true;
        AdConfig.isFetchingRemoteConfig = false;
    }

    private static int flagOf(String countryCode) {
        SelectedServer.countryCode = countryCode;
        ConnectedActivity screen = Robolectric.buildActivity(ConnectedActivity.class).setup().get();
        // getCreatedFromResId reports the resource the drawable came from, so it can be compared
        // with R.drawable ids: "DE" gives R.drawable.de, and no country code gives
        // R.drawable.bulb.
        return shadowOf(screen.selectCountryImage.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsSelectedFlagOrBulb() {
        assertEquals(R.drawable.de, flagOf("DE"));
        assertEquals(R.drawable.bulb, flagOf(""));
    }

    @Test
    public void backReturnsToConnectAfterAd() {
        SelectedServer.countryCode = "";
        ConnectedActivity screen = Robolectric.buildActivity(ConnectedActivity.class).setup().get();
        screen.onBackPressed();
        HomeTest.opensAfterAd(VPNConnectActivity.class);
    }
}
