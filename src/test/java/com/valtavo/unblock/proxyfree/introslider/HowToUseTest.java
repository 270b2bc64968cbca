/*
 * Walks the how-to slider through its Next, Skip and back controls and checks that each ends by
 * starting HomeActivity and finishing the slider. Next and back start HomeActivity only after the
 * main looper runs, which opensHomeAfterAd checks. Skip starts it at once. The static
 * remote-config flags are reset before each build so each test starts with fetching on and none in
 * progress.
 */
package com.valtavo.unblock.proxyfree.introslider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.valtavo.unblock.proxyfree.R;
import com.valtavo.unblock.proxyfree.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ads2.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class HowToUseTest {
    HowToUseVPNActivity slider;

    @Before
    public void open() {
        AdConfig.shouldFetchRemoteConfig = true;
        AdConfig.isFetchingRemoteConfig = false;
        slider = Robolectric.buildActivity(HowToUseVPNActivity.class).setup().get();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so the first null proves nothing
     * started before idling, and the second call sees only what idling started.
     */
    private void opensHomeAfterAd() {
        assertNull(nextStarted());
        ShadowLooper.idleMainLooper();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(slider.isFinishing());
    }

    @Test
    public void nextWalksThreePagesThenGoesHome() {
        Button next = slider.findViewById(R.id.btn_next);
        next.performClick();
        next.performClick();
        assertEquals(2, ((ViewPager) slider.findViewById(R.id.vpHowtoUse)).getCurrentItem());
        assertEquals("Start", next.getText().toString());
        assertEquals(View.GONE, slider.findViewById(R.id.btn_skip).getVisibility());
        next.performClick();
        opensHomeAfterAd();
    }

    @Test
    public void skipGoesHome() {
        // No idling happens before the check, so Skip must start HomeActivity synchronously.
        slider.findViewById(R.id.btn_skip).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(slider.isFinishing());
    }

    @Test
    public void backGoesHomeAfterAd() {
        slider.findViewById(R.id.ivBack).performClick();
        opensHomeAfterAd();
    }
}
