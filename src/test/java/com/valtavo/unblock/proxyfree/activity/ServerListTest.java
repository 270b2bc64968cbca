/*
 * Tests VPNServerListActivity against the VPN SDK. After an anonymous login the list fills with
 * countries, a picked country is connected through a confirm dialog, and ConnectedActivity opens.
 * Without a login, the backend's message is shown as a toast. The list stays hidden until its rows
 * are filled off the main thread, and back returns to the connect screen after the ad step.
 */
package com.valtavo.unblock.proxyfree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.valtavo.unblock.proxyfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.AbstractList;
import java.util.concurrent.CountDownLatch;

import ads2.AdConfig;
import auth.AuthMethod;
import callbacks.Callback;
import data.Country;
import exceptions.VpnException;
import model.User;
import utils.SelectedServer;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    @Before
    public void reset() {
        AdConfig.shouldFetchRemoteConfig = true;
        AdConfig.isFetchingRemoteConfig = false;
        // Each test starts with no country chosen.
        SelectedServer.countryCode = "";
    }

    @Test
    public void pickCountryAndConnect() throws Exception {
        // The callbacks do nothing because the test does not wait on the login itself; it polls
        // the list until it is filled.
        UnifiedSDK.getInstance().getBackend().login(AuthMethod.anonymous(), new Callback<User>() {
            public void success(User user) {
            }

            public void failure(VpnException e) {
            }
        });
        VPNServerListActivity activity = Robolectric.buildActivity(VPNServerListActivity.class).setup().get();
        // Polls up to 200 times with 10 ms sleeps, about two seconds in all. Each round runs
        // main-looper work so results posted from other threads arrive; 11 rows are expected once
        // loading is done.
        for (int i = 0; i < 200 && activity.serverList.getAdapter().getItemCount() < 11; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(11, activity.serverList.getAdapter().getItemCount());
        assertEquals("Temp", activity.countries.get(4).getCountry());
        assertEquals("Temp", activity.countries.get(8).getCountry());
        // RecyclerView creates view holders only when it is laid out, so the list is measured and
        // laid out by hand. The test relies on 4000 pixels of height binding rows 0 to 3.
        activity.serverList.measure(0, 0);
        activity.serverList.layout(0, 0, 1000, 4000);
        // Position 0 is the auto-select row, so the countries start at position 1 with United
        // States.
        TextView auto = activity.serverList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCountry);
        assertEquals(activity.getString(R.string.placeholder_auto_select), auto.getText().toString());
        TextView us = activity.serverList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvCountry);
        assertEquals("United States", us.getText().toString());

        // Clicking row 3 opens a confirm dialog; its tvConnect starts the connection, and DE is
        // the expected location.
        activity.serverList.findViewHolderForAdapterPosition(3).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConnect).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(VPNState.CONNECTED, UnifiedSDK.getInstance().getVPN().getState());
        assertEquals("DE", UnifiedSDK.getInstance().getVPN().getSession().getVirtualLocation());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConnectedActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void failingBackendShowsItsMessage() {
        // No login happens in this test, so loading the list fails and its error is shown as the
        // User unauthorized toast.
        Robolectric.buildActivity(VPNServerListActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals("User unauthorized", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listShowsOnlyOnceFilled() throws Exception {
        VPNServerListActivity activity = Robolectric.buildActivity(VPNServerListActivity.class).setup().get();
        CountDownLatch filling = new CountDownLatch(1);
        activity.showLoader();
        // This list's get blocks until the latch opens. If setRegions filled the rows on the
        // calling thread, the test would hang here, so returning at all shows the filling runs
        // elsewhere.
        activity.setRegions(new AbstractList<Country>() {
            public Country get(int i) {
                try {
                    filling.await();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                return new Country("US");
            }

            public int size() {
                return 1;
            }
        });
        // The list is still hidden while its one row is being filled.
        assertEquals(View.GONE, activity.serverList.getVisibility());
        filling.countDown();
        for (int i = 0; i < 200 && activity.serverList.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // One region gives two rows: the country plus the auto-select row at position 0.
        assertEquals(2, activity.serverList.getAdapter().getItemCount());
    }

    @Test
    public void backReturnsToConnectAfterAdAndCloses() {
        VPNServerListActivity activity = Robolectric.buildActivity(VPNServerListActivity.class).setup().get();
        // The looper runs once before back, so work queued while opening is done before the ad
        // check begins.
        ShadowLooper.idleMainLooper();
        activity.onBackPressed();
        HomeTest.opensAfterAd(VPNConnectActivity.class);
        assertTrue(activity.isFinishing());
    }
}
