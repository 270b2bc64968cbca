/*
 * Exercises VPNConnectActivity against the VPN SDK: a full connect and disconnect, a start when
 * sign-in could not happen, the offline dialog, error toasts and the flag button. Many views are
 * read through static fields of the activity, and the country is set to DE before each test. The
 * helpers build the activity and run the main looper, click a view in a dialog and run the looper,
 * and pop the next started intent.
 */
package com.valtavo.unblock.proxyfree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.valtavo.unblock.proxyfree.R;
import com.valtavo.unblock.proxyfree.services.VpnConnectDisConnectService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import ads2.AdConfig;
import exceptions.NetworkRelatedException;
import hydra.HydraVpnTransportException;
import utils.SelectedServer;

@RunWith(RobolectricTestRunner.class)
public class VpnConnectTest {
    @Before
    public void reset() {
        AdConfig.shouldFetchRemoteConfig = true;
        AdConfig.isFetchingRemoteConfig = false;
        // DE is the country every test here expects to connect to.
        SelectedServer.countryCode = "DE";
    }

    private VPNConnectActivity open() {
        VPNConnectActivity activity = Robolectric.buildActivity(VPNConnectActivity.class).setup().get();
        // Running the looper lets work posted during creation, such as the offline check, finish
        // before a test acts.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Running the looper after the click lets the work the click posts finish before the
        // caller checks state.
        ShadowLooper.idleMainLooper();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void connectAndDisconnect() {
        VPNConnectActivity activity = open();
        // The first click starts the system VPN consent intent for a result, and nothing connects
        // until that result arrives.
        VPNConnectActivity.connectButton.performClick();
        // the user accepts the VPN consent screen
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // After consent a confirm dialog appears, and its tvConnect starts the session.
        click(ShadowDialog.getLatestDialog(), R.id.tvConnect);

        assertEquals(VPNState.CONNECTED, UnifiedSDK.getInstance().getVPN().getState());
        SessionConfig session = UnifiedSDK.getInstance().getVPN().getSession();
        assertEquals("DE", session.getVirtualLocation());
        assertEquals("hydra", session.getTransport());
        // The session's first traffic rule must list these two domains, in this order.
        assertEquals(Arrays.asList("*facebook.com", "*wtfismyip.com"), session.getTrafficRules().get(0).getDomains());
        Intent started;
        // Other screens may start before ConnectedActivity, so intents are popped until it
        // appears. If it never does, the queue empties and getComponent on null fails the test.
        do {
            started = nextStarted();
        } while (!started.getComponent().getClassName().equals(ConnectedActivity.class.getName()));
        assertEquals("Connected", VPNConnectActivity.connectionInfoText.getText().toString());
        assertEquals("Germany", VPNConnectActivity.countryNameText.getText().toString());

        // A broadcast with the service's timer action and a time extra is how the elapsed time
        // reaches timerText.
        activity.sendBroadcast(new Intent(VpnConnectDisConnectService.timerAction).putExtra("time", "00:00:07"));
        ShadowLooper.idleMainLooper();
        assertEquals("00:00:07", activity.timerText.getText().toString());

        VPNConnectActivity.disconnectButton.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.disconnect);
        // After confirming in the disconnect dialog, the VPN is idle, the connect button is back,
        // the timer reads 00:00:00 and activekey is stored as deactive.
        assertEquals(VPNState.IDLE, UnifiedSDK.getInstance().getVPN().getState());
        assertEquals(View.VISIBLE, VPNConnectActivity.connectButton.getVisibility());
        assertEquals("00:00:00", activity.timerText.getText().toString());
        assertEquals("deactive", PreferenceManager.getDefaultSharedPreferences(activity).getString("activekey", ""));
    }

    @Test
    public void startWithoutSignInStaysDisconnected() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored once the activity is open.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The activity opens with no network, so it cannot sign in then. The network comes back
        // before connect, so only the missing sign-in is tested.
        shadowOf(cm).setActiveNetworkInfo(null);
        VPNConnectActivity activity = open();
        shadowOf(cm).setActiveNetworkInfo(online);
        VPNConnectActivity.connectButton.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        click(ShadowDialog.getLatestDialog(), R.id.tvConnect);

        // The connect attempt ends with the getting-ready toast and state 0 instead of a session.
        assertEquals(activity.getString(R.string.message_getting_ready), ShadowToast.getTextOfLatestToast());
        assertEquals(0, VPNConnectActivity.connectionState);
        assertEquals("", VPNConnectActivity.connectionInfoText.getText().toString());
        assertEquals(View.VISIBLE, VPNConnectActivity.connectButton.getVisibility());
        assertEquals("deactive", PreferenceManager.getDefaultSharedPreferences(activity).getString("activekey", ""));
    }

    @Test
    public void offlineShowsNoConnectionDialog() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        VPNConnectActivity activity = open();
        // With no active network, opening adds a fragment tagged No_Connection_Dialog.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("No_Connection_Dialog"));
    }

    @Test
    public void vpnErrorsShowTheirMessages() {
        VPNConnectActivity activity = open();
        // Each error type gets its own toast: a hydra transport error with code 181, a partner API
        // NOT_AUTHORIZED error, and a network error.
        activity.vpnError(new HydraVpnTransportException(181, "lost"));
        assertEquals("Connection with freevpn server was lost", ShadowToast.getTextOfLatestToast());
        activity.vpnError(new PartnerApiException("NOT_AUTHORIZED"));
        assertEquals("User unauthorized", ShadowToast.getTextOfLatestToast());
        activity.vpnError(new NetworkRelatedException("down", null));
        assertEquals("Check internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flagOpensServerListUnlessConnected() {
        VPNConnectActivity activity = open();
        VPNConnectActivity.countryFlagImage.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(VPNServerListActivity.class.getName(), nextStarted().getComponent().getClassName());

        // No VPN session exists here, yet setting this text to the connected string makes the flag
        // click be refused, so the check reads the text.
        VPNConnectActivity.connectionInfoText.setText(R.string.state_connected);
        VPNConnectActivity.countryFlagImage.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("VPN already connected, please disconnect it first", ShadowToast.getTextOfLatestToast());
        // The refused click starts no screen.
        assertNull(nextStarted());
    }
}
