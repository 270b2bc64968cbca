/*
 * Checks the two buttons of ExitActivity: yes finishes it, and no starts HomeActivity and finishes
 * it too. Each test builds a fresh activity after the static ad flags are reset.
 */
package com.valtavo.unblock.proxyfree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads2.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    ExitActivity exit;

    @Before
    public void open() {
        AdConfig.shouldFetchRemoteConfig = true;
        AdConfig.isFetchingRemoteConfig = false;
        exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
    }

    @Test
    public void yesClosesApp() {
        exit.yesButton.performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void noOpensHome() {
        exit.noButton.performClick();
        // The first intent started after the click must name HomeActivity.
        assertEquals(HomeActivity.class.getName(), HomeTest.nextStarted().getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }
}
