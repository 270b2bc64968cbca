/*
 * Drives a VPN connect screen built on the UnifiedSDK. On create it restores the connected or
 * disconnected look from the "activekey" preference and signs in anonymously when a network is
 * present. Connecting runs permission check, confirm dialog, interstitial ad, then onConnected,
 * which starts the helper service and the SDK session. Opening the server list runs through a
 * second ad, and disconnecting goes through a dialog that stops the service, the stored flag and
 * the SDK session. The static view fields and connectionState are shared state that the timer
 * broadcast receiver reads.
 */
package com.valtavo.unblock.proxyfree.activity;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.valtavo.unblock.proxyfree.R;
import com.valtavo.unblock.proxyfree.customads.CustomBanner;
import com.valtavo.unblock.proxyfree.services.VpnConnectDisConnectService;

import hydra.HydraVpnTransportException;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import ads2.AdConfig;
import ads2.ExitAdManager;
import ads2.InterstitialAdLoader;

import auth.AuthMethod;

import callbacks.Callback;
import callbacks.CompletableCallback;
import callbacks.VpnStateListener;

import dialogs.NoConnectionDialog;

import exceptions.NetworkRelatedException;
import exceptions.VpnException;
import exceptions.VpnPermissionDeniedException;
import exceptions.VpnPermissionRevokedException;
import exceptions.VpnTransportException;

import model.User;

import rules.TrafficRule;

import utils.NetworkUtil;
import utils.SelectedServer;

/**
 * Implements VpnStateListener, so once onStart registers it, SDK state changes and errors arrive
 * in vpnStateChanged and vpnError.
 */
public class VPNConnectActivity extends AppCompatActivity implements VpnStateListener {
    public TextView timerText;
    /**
     * These views are static, so each new instance's bindViews overwrites them and the static
     * helpers always act on the most recently bound screen.
     */
    public static Button connectButton, disconnectButton;
    public static TextView connectionInfoText, countryNameText;
    public static ImageView connectImage, countryFlagImage;
    public ImageView settingIcon;
    /**
     * 1 after showConnectedIcon and 0 after resetUiDisconnected; the timer receiver shows the
     * broadcast time only while it is 1.
     */
    public static int connectionState;
    public SharedPreferences prefs;

    /**
     * Registered in onResume only while null, then unregistered and set back to null in onPause
     * and after a disconnect, so it is never registered twice.
     */
    public BroadcastReceiver timeReceiver;
    /**
     * Holds the result of VpnService.prepare; null means the user has already granted VPN consent.
     */
    public Intent vpnPermissionIntent;

    /**
     * Recreated in every onResume; serves both the server-list ad and the exit ad shown on back
     * press.
     */
    public ExitAdManager adController;
    /**
     * Recreated in every onResume; its onAdClosed listener is the only path from the confirm
     * dialog to onConnected.
     */
    public InterstitialAdLoader adLoader;
    // Action to run once the interstitial ad has finished
    public int pendingAction;

    /**
     * Values for pendingAction; each ad listener acts only when pendingAction holds its own value,
     * so one flow's ad cannot trigger the other flow.
     */
    private static final int ACTION_CONNECT = 102;
    private static final int ACTION_SERVER_LIST = 103;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpnconnect);

        // Views must be bound first because restoreConnectionState toggles the button visibilities
        // and the listeners are attached to them.
        bindViews();
        initVpnState();
        setClickListeners();



        // Queries the current SDK state once so the notification config is applied if a session is
        // already connecting or connected.
        observeConnectionState();

    }
    /**
     * Writes the static view fields, so whichever instance ran this last owns them.
     */
    public final void bindViews() {
        settingIcon = findViewById(R.id.ivSetting);
        connectButton = findViewById(R.id.btnconnect);
        disconnectButton = findViewById(R.id.btndisconnect);
        connectImage = findViewById(R.id.ivConnect);
        countryFlagImage = findViewById(R.id.ic_select_country);
        timerText = findViewById(R.id.tv_timer);
        connectionInfoText = findViewById(R.id.txtConnectionInfo);
        countryNameText = findViewById(R.id.connectCountryName);
    }

    /**
     * Restores the UI from preferences, then logs in only when a network is available; otherwise
     * the no-connection dialog is shown instead.
     */
    private void initVpnState() {
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        restoreConnectionState();

        if (NetworkUtil.isConnected(this)) {
            loginUser();
        } else {
            showNoConnectionDialog();
        }
    }

    public final void setClickListeners() {

        settingIcon.setOnClickListener(v -> {
            Intent intent = new Intent(VPNConnectActivity.this, SettingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        connectButton.setOnClickListener(v -> {
            // prepare returns an Intent when the system must ask for consent and null when consent
            // is already held; it runs before the network check.
            vpnPermissionIntent = VpnService.prepare(VPNConnectActivity.this);
            if (!NetworkUtil.isConnected(this)) {
                showNoConnectionDialog();
                return;
            }

            if (vpnPermissionIntent != null) {
                startActivityForResult(vpnPermissionIntent, 0);
            } else {
                // With consent already held, onActivityResult is called directly with RESULT_OK,
                // so both paths end at the confirm dialog.
                onActivityResult(0, RESULT_OK, null);
            }

        });


        disconnectButton.setOnClickListener(v-> showDisconnectDialog());

        countryFlagImage.setOnClickListener(v -> onSelectCountryClicked());
    }

    /**
     * Blocks the server list while connected by comparing the info text with the state_connected
     * string; any other text, such as the disconnecting text, lets it through.
     */
    public void onSelectCountryClicked() {

        if (!NetworkUtil.isConnected(this)) {
            showNoConnectionDialog();
            return;
        }
        if(connectionInfoText.getText().equals(getResources().getString(R.string.state_connected))){
            Toast.makeText(this,"VPN already connected, please disconnect it first", Toast.LENGTH_SHORT).show();
            return;
        }
        pendingAction = ACTION_SERVER_LIST;
        // The listener set in initServerListAd opens the list on dismiss or failure, and it does
        // so only because pendingAction was set just above.
        adController.showAd(AdConfig.remoteVpnServerListInterAdOnOff, AdConfig.interstitialMiddle);
    }

    /**
     * The request code is not checked; only RESULT_OK shows the confirm dialog, and any other
     * result does nothing visible.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            showConfirmDialog(this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Not cancelable by back or outside touch. Cancel only dismisses; Connect sets pendingAction
     * and shows the interstitial, and the connection starts from the ad's close callback. If the
     * ad fails to load or show, only a toast appears.
     */
    public void showConfirmDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.findViewById(R.id.tvCancel).setOnClickListener(v -> dialog.dismiss());

        dialog.findViewById(R.id.tvConnect).setOnClickListener(v -> {
            dialog.dismiss();
            pendingAction = ACTION_CONNECT;
            adLoader.showAd();
        });

        dialog.show();
    }

    /**
     * Collects the names of all up interfaces and reports whether "tun0" is among them; any
     * exception while enumerating leaves the list empty, giving false.
     */
    public final boolean isTunnelUp() {
        List<String> interfaces = new ArrayList<>();
        try {
            for (NetworkInterface netInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (netInterface.isUp())
                    interfaces.add(netInterface.getName());
            }
        } catch (Exception ignored) {
        }
        return interfaces.contains("tun0");
    }
    /**
     * Switches the screen to connected, stores the active flag, starts the SDK session and opens
     * ConnectedActivity. The screen shows connected before the asynchronous SDK start completes;
     * startSession puts it back to disconnected on failure or when not signed in.
     */
    public final void onConnected(Context context) {
        context.startService(new Intent(context, VpnConnectDisConnectService.class));
        disconnectButton.setVisibility(View.VISIBLE);
        connectButton.setVisibility(View.GONE);
        connectImage.setImageResource(R.drawable.round_circle_connect);

        //saving Active State in the prefrences
        saveActiveState(context);
        isTunnelUp();
        startSession();
        showConnectedIcon();
        connectionInfoText.setText(context.getResources().getString(R.string.state_connected));
        Intent intent=new Intent(context, ConnectedActivity.class);
        context.startActivity(intent);
        // A Locale with empty language and the server's country code, used only for its display
        // country name.
        Locale locale = new Locale("", SelectedServer.countryCode);
        runOnUiThread(() -> {

            int activeCountryID = 0;
            if (SelectedServer.countryCode != null) {
                // Looks up a drawable named by the lowercased code, e.g. "US" gives "drawable/us";
                // getIdentifier returns 0 when none exists, which falls back to the bulb image.
                activeCountryID = context.getResources().getIdentifier("drawable/" + SelectedServer.countryCode.toLowerCase(), null, context.getPackageName());
            }
            if (activeCountryID == 0) {
                activeCountryID = R.drawable.bulb;

            }
            if (locale.getDisplayCountry() != null && !locale.getDisplayCountry().equals("")) {
                countryNameText.setText(locale.getDisplayCountry());
            } else {
                countryNameText.setText(R.string.placeholder_auto_select);
                countryFlagImage.setImageResource(R.drawable.bulb);
            }
            countryFlagImage.setImageResource(activeCountryID);
        });

    }
    /**
     * Each resume re-registers the timer receiver if needed, reloads both banners and rebuilds
     * both ad objects, replacing the previous listeners.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (timeReceiver == null) {
            timeReceiver = createTimerReceiver();
            registerReceiver(timeReceiver, new IntentFilter(VpnConnectDisConnectService.timerAction));
        }

        loadTopBanner();
        loadBottomBanner();
        initServerListAd();
        initInterstitialAd();

    }
    /**
     * Each broadcast carries a "time" extra. While connectionState is 1 the time is shown and the
     * connected UI is reapplied on every tick; otherwise the timer text is reset to 00:00:00.
     */
    public final BroadcastReceiver createTimerReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String time = intent.getStringExtra("time");
                if (connectionState == 1) {
                    timerText.setText(time);
                    disconnectButton.setVisibility(View.VISIBLE);
                    connectButton.setVisibility(View.GONE);
                    connectImage.setImageResource(R.drawable.round_circle_connect);
                    connectionInfoText.setText(getResources().getString(R.string.state_connected));
                    Locale locale = new Locale("", SelectedServer.countryCode);
                    runOnUiThread(() -> {
                        if (locale.getDisplayCountry() != null && !locale.getDisplayCountry().equals("")) {
                            countryNameText.setText(locale.getDisplayCountry());
                        } else {
                            countryNameText.setText(R.string.placeholder_auto_select);
                            countryFlagImage.setImageResource(R.drawable.bulb);
                        }
                    });
                } else {
                    timerText.setText("00:00:00");
                }
            }
        };
    }

    /**
     * Notification channels exist only from API 26, hence the version check; the ID must match the
     * channelId passed to NotificationConfig in observeConnectionState.
     */
    public void initNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "CHANNEL_ID_ACTIVITY";
            String channelName = getResources().getString(R.string.app_name);
            String channelDescription = getResources().getString(R.string.message_start_surfing);
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(channelDescription);
            getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Not cancelable by back or outside touch; only the two buttons close it.
     */
    public void showDisconnectDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_disconnect);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.disconnect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order: close and clear the service's static interface, stop the service and
                // store the inactive flags, stop the SDK session, reset the timer UI, then
                // unregister the receiver. An exception from any step is logged and skips the
                // steps after it.
                dialog.dismiss();
                //disconnect from vpn
                try {
                    if (VpnConnectDisConnectService.vpnInterface != null) {
                        VpnConnectDisConnectService.vpnInterface.close();
                        VpnConnectDisConnectService.vpnInterface = null;
                    }
                    onDisconnectRequested(VPNConnectActivity.this);
                    stopSession();
                    resetUiDisconnected();
                    connectionInfoText.setText(getResources().getString(R.string.state_disconnecting));

                    try {
                        // Throws IllegalArgumentException if the receiver is not registered, which
                        // is caught; setting it to null lets onResume register a fresh one.
                        unregisterReceiver(timeReceiver);
                        timeReceiver = null;
                    } catch (IllegalArgumentException e) {
                       e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    /**
     * Stops with the same reason string used to start; both the success and error callbacks
     * re-query the SDK state, and an error also shows a message.
     */
    public void stopSession() {
        countryNameText.setText("");
        UnifiedSDK.getInstance().getVPN().stop(SESSION_REASON, new CompletableCallback() {
            @Override
            public void complete() {
                onSessionClosed(VPNConnectActivity.this);
            }

            @Override
            public void error(@NonNull VpnException e) {
                onSessionClosed(VPNConnectActivity.this);
                showErrorMessage(e);
            }
        });
    }


    /**
     * Called on disconnect and when a session fails to start. Setting sign_up to "false" means
     * restoreConnectionState no longer starts the service on the next launch, since it only does
     * that while the key is absent or "null".
     */
    public final void disconnectVpn() {

        // Disconnect from the VPN
        stopService(new Intent(getApplicationContext(), VpnConnectDisConnectService.class));
        disconnectButton.setVisibility(View.GONE);
        connectButton.setVisibility(View.VISIBLE);
        connectImage.setImageResource(R.drawable.round_circle_disconnect);
        // Save the state to preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("activekey", "deactive");
        editor.putString("sign_up", "false");
        // commit writes synchronously on this thread before the service is told to stop.
        editor.commit();
        stopVpnService();
    }

    /**
     * Starts the service plainly, stores "active", then sends the version-specific start through
     * startVpnService.
     */
    public void saveActiveState(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        context.startService(new Intent(context, VpnConnectDisConnectService.class));

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("activekey", "active");
        editor.commit();

        startVpnService(context);
    }

    public final void restoreConnectionState() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        if(prefs.getString("sign_up","null").equals("null")){
            startService(new Intent(this,VpnConnectDisConnectService.class));
        }

        // Check the saved connection state
        boolean isVpnRunning = prefs.getString("activekey", "null").equals("active");

        if (isVpnRunning) {
            saveActiveState(this);
            disconnectButton.setVisibility(View.VISIBLE);
            connectButton.setVisibility(View.GONE);
            connectImage.setImageResource(R.drawable.round_circle_connect);
        } else {
            stopService(new Intent(getApplicationContext(), VpnConnectDisConnectService.class));
            disconnectButton.setVisibility(View.GONE);
            connectButton.setVisibility(View.VISIBLE);
            connectImage.setImageResource(R.drawable.round_circle_disconnect);
        }

        // Update the preferences to the correct state
        SharedPreferences.Editor editor = prefs.edit();
        // Writes the flag back; for an absent key this stores "deactive" explicitly.
        editor.putString("activekey", isVpnRunning ? "active" : "deactive");
        editor.commit();
    }
    /**
     * Does not toggle the buttons; callers rely on disconnectVpn for that. Setting connectionState
     * to 0 makes the timer receiver stop showing ticks.
     */
    public void resetUiDisconnected() {
        connectImage.setImageResource(R.drawable.round_circle_disconnect);
        try {
            stopService(new Intent(getApplicationContext(), VpnConnectDisConnectService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        connectionState = 0; // Reset connection state

        timerText.setText("00:00:00");
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registers this activity with the SDK so vpnStateChanged and vpnError are called.
        UnifiedSDK.addVpnStateListener(this);
    }


    /**
     * From API 26 the service gets a start command carrying the "startForeGroundService" action;
     * below that it gets a plain start with no action.
     */
    public final void startVpnService(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent startIntent = new Intent(context, VpnConnectDisConnectService.class);
            startIntent.setAction("startForeGroundService");
            context.startService(startIntent);
        } else {
            startService(new Intent(getApplicationContext(), VpnConnectDisConnectService.class));
        }
    }

    /**
     * Setting connectionState to 1 is what lets the timer receiver display the broadcast time.
     */
    public void showConnectedIcon() {
        connectImage.setImageResource(R.drawable.round_circle_connect);
        connectionState = 1;
    }

    /**
     * Mirror of startVpnService: from API 26 the stop is sent as a start command carrying the
     * "stopForeGroundService" action.
     */
    public final void stopVpnService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent stopIntent = new Intent(this, VpnConnectDisConnectService.class);
            stopIntent.setAction("stopForeGroundService");
            startService(stopIntent);
        } else {
            stopService(new Intent(getApplicationContext(), VpnConnectDisConnectService.class));
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            // The catch covers the case where the disconnect dialog already unregistered the
            // receiver.
            unregisterReceiver(timeReceiver);
            timeReceiver = null;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();

        }
    }


    /**
     * Applies the notification config only for CONNECTING_VPN or CONNECTED; other states and query
     * failures do nothing.
     */
    public final void observeConnectionState() {
        UnifiedSDK.getVpnState(new Callback<VPNState>() {
            @Override
            public void failure(@NonNull VpnException e) {

            }

            @Override
            public void success(VPNState message) {
                if (message == VPNState.CONNECTING_VPN || message == VPNState.CONNECTED) {
                    initNotificationChannel();
                    NotificationConfig notificationConfig = NotificationConfig.newBuilder()
                            .title(getResources().getString(R.string.app_name))
                            .inConnected(getResources().getString(R.string.app_name), getResources().getString(R.string.message_start_surfing))
                            .smallIconId(R.drawable.icon)
                            .channelId("CHANNEL_ID_ACTIVITY")
                            .build();
                    UnifiedSDK.update(notificationConfig);
                }
            }
        });
    }

    @Override
    public void vpnStateChanged(VPNState state) {
        // Ignores the passed state and queries the SDK's current state again.
        observeConnectionState();
    }

    @Override
    public void vpnError(@NonNull VpnException e) {
        showErrorMessage(e);
    }


    /**
     * The order of the instanceof checks matters. PartnerApiException is held out of the second
     * branch so it reaches the switch on its content string. A Throwable matching no branch
     * returns without a toast. Example: a HydraVpnTransportException with code 191 gives "Client
     * traffic exceeded".
     */
    public void showErrorMessage(Throwable error) {
        String errorMessage;

        if (error instanceof NetworkRelatedException) {
            errorMessage = "Check internet connection";

        } else if (error instanceof VpnException && !(error instanceof PartnerApiException)) {
            // check other VpnExceptions
            if (error instanceof VpnPermissionRevokedException) {
                // user's vpn revoked
                errorMessage = "User revoked freevpn permissions";
            } else if (error instanceof VpnPermissionDeniedException) {
                // user has canceled vpn permissions
                errorMessage = "User canceled to grant freevpn permissions";
            } else if (error instanceof HydraVpnTransportException) {
                // transport error
                VpnTransportException transportError = (HydraVpnTransportException) error;
                // Transport error codes are mapped to messages: 181 to lost connection, 191 to
                // exceeded traffic; any other code gets the generic transport text.
                if (transportError.getCode() == 181) {
                    errorMessage = "Connection with freevpn server was lost";
                } else if (transportError.getCode() == 191) {
                    errorMessage = "Client traffic exceeded";
                } else {
                    errorMessage = "Error in VPN transport";
                }
            } else {
                errorMessage = "Error in VPN Service";
            }
        } else if (error instanceof PartnerApiException) {
            // check PartnerApiException constants
            switch (((PartnerApiException) error).getContent()) {
                case "TRAFFIC_EXCEED":
                    errorMessage = "Server unavailable";
                    break;
                case "NOT_AUTHORIZED":
                    errorMessage = "User unauthorized";
                    break;
                default:
                    errorMessage = "Other error. Check PartnerApiException constants";
                    break;
            }
        } else {
            return;
        }
        showToast(errorMessage);
    }

    /**
     * The same reason is given to start and to stop the session, so the two must stay equal.
     */
    private static final String SESSION_REASON = "m_ui";
    /**
     * The session starts only when the sign-in check reports true. False, or a session that fails
     * to start, shows a message and puts the screen and stored flag back to disconnected.
     */
    public void startSession() {
        // Shows the country name before the session starts.
        Locale locale = new Locale("", SelectedServer.countryCode);
        countryNameText.setText(locale.getDisplayCountry());

        isLoggedIn(new Callback<Boolean>() {
            @Override
            public void failure(final @NonNull VpnException e) {
                // A failed sign-in check only shows a message; the screen stays as onConnected
                // left it.
                showErrorMessage(e);
            }

            @Override
            public void success(@NonNull Boolean loggedIn) {
                if (loggedIn) {
                    // The domain patterns are added to the session as a single bypass traffic
                    // rule.
                    LinkedList<String> bypassDomains = new LinkedList<>();
                    bypassDomains.add("*facebook.com");
                    bypassDomains.add("*wtfismyip.com");
                    // The reason must equal the one given to stop; the virtual location is the
                    // selected server's country code.
                    UnifiedSDK.getInstance().getVPN().start(new SessionConfig.Builder()
                            .withReason(SESSION_REASON)
                            .withVirtualLocation(SelectedServer.countryCode)
                            .withTransport(FREE_VPN_TRANSPORT)
                            .addTrafficRule(TrafficRule.Builder.bypass().fromDomains(bypassDomains))
                            .build(), new CompletableCallback() {
                        @Override
                        public void complete() {

                        }


                        @Override
                        public void error(@NonNull VpnException e) {
                            showToast("Error: " + e.getMessage());
                            disconnectVpn();
                            resetUiDisconnected();
                            connectionInfoText.setText("");
                        }
                    });
                } else {
                    showToast(VPNConnectActivity.this.getResources().getString(R.string.message_getting_ready));
                    disconnectVpn();
                    resetUiDisconnected();
                    connectionInfoText.setText("");
                }
            }
        });
    }

    /**
     * Transport name given to the session builder.
     */
    private static final String FREE_VPN_TRANSPORT = "hydra";

    /**
     * Static forwarder used by the stop callbacks to re-query the VPN state.
     */
    public static void onSessionClosed(VPNConnectActivity activity) {
        activity.observeConnectionState();
    }

    /**
     * Whether the SDK's user is signed in comes back through the callback.
     */
    public final void isLoggedIn(Callback<Boolean> callback) {
        // Delegates to the SDK backend; the Boolean result arrives through the callback, not as a
        // return value.
        UnifiedSDK.getInstance().getBackend().isLoggedIn(callback);
    }

    public void showNoConnectionDialog() {
        FragmentManager fm = getSupportFragmentManager();
        DialogFragment noConnection = NoConnectionDialog.newInstance();
        // Not cancelable, so the dialog itself must close it.
        noConnection.show(fm, "No_Connection_Dialog");
        noConnection.setCancelable(false);
    }

    /**
     * Both banners share the unit and fallback unit keys, and differ only in
     * their type key.
     */
    public final void loadBottomBanner() {
        CustomBanner bottomBannerView = findViewById(R.id.customBottomBanner);
        bottomBannerView.setupBannerWithFallback(
                this,
                AdConfig.remoteVpnConnectBottomBannerType,
                AdConfig.banner,
                AdConfig.nativeBottom,
                AdConfig.backBanner,
                AdConfig.backNativeBottom
        );
    }
    public final void loadTopBanner() {
        CustomBanner topBannerView = findViewById(R.id.customTopBanner);
        topBannerView.setupBannerWithFallback(
                this,
                AdConfig.remoteVpnConnectTopBannerType,
                AdConfig.banner,
                AdConfig.nativeBottom,
                AdConfig.backBanner,
                AdConfig.backNativeBottom
        );
    }
    /**
     * Gated by the remote on/off key. Only onAdClosed moves on to connecting; a load or show
     * failure shows a toast, and the user must press connect again.
     */
    public final void initInterstitialAd() {
        adLoader= new InterstitialAdLoader(this,
                AdConfig.interstitialMiddle,
                AdConfig.backInterstitial,
                AdConfig.remoteVpnConnectInterAdOnOff
        );


        adLoader.setListener(new InterstitialAdLoader.Listener() {
            @Override
            public void onAdClosed() { proceedToConnect(VPNConnectActivity.this);
                return; }
            @Override
            public void onAdFailedToLoad() {
                Toast.makeText(VPNConnectActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdFailedToShow() {
                Toast.makeText(VPNConnectActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads with the remote on/off key. The list opens whether the ad is dismissed or fails;
     * onAdLoaded does nothing.
     */
    public final void initServerListAd() {
        adController = new ExitAdManager(this);
        adController.loadAd(AdConfig.remoteVpnConnectInterAdOnOff, AdConfig.interstitialMiddle, AdConfig.backInterstitial);
        adController.setAdListener(new ExitAdManager.AdLoadListener() {
            @Override
            public void onAdDismissed() {
                proceedToServerList(VPNConnectActivity.this);
            }
            @Override
            public void onAdFailed() {
                proceedToServerList(VPNConnectActivity.this);
            }
            @Override
            public void onAdLoaded() {
            }

        });

    }

    /**
     * Reached from the interstitial's close callback; connects only if the confirm dialog set
     * ACTION_CONNECT.
     */
    public final void connectIfApproved() {
        if (pendingAction == ACTION_CONNECT) {
            onConnected(this);
        }
    }

    /**
     * Reached from the server-list ad callbacks; opens the list only if onSelectCountryClicked set
     * ACTION_SERVER_LIST.
     */
    public final void openServerList() {
        if (pendingAction == ACTION_SERVER_LIST) {
            Intent i = new Intent(VPNConnectActivity.this, VPNServerListActivity.class);
            startActivity(i);
        }
    }


    /**
     * Anonymous sign-in; success is ignored, and failure shows only a toast.
     */
    public void loginUser() {
        UnifiedSDK.getInstance().getBackend().login(AuthMethod.anonymous(), new Callback<User>() {
            @Override
            public void failure(final @NonNull VpnException e) {
                Toast.makeText(VPNConnectActivity.this, "Login Error", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(User data) {
            }
        });
    }

    /**
     * Going back happens only from the ad's close callback, which opens HomeActivity and finishes
     * this screen; the callback is set before showAd so it is in place when the ad closes.
     */
    @Override
    public void onBackPressed() {
        adController.setCloseCallback(new ExitAdManager.AdCloseCallback() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(VPNConnectActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });
        adController.showAd();


    }
    /**
     * Short toast shared by the error and session paths.
     */
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Static forwarders that let the ad and dialog callbacks reach the instance methods.
     */
    public static void proceedToConnect(VPNConnectActivity activity) {
        activity.connectIfApproved();
    }

    public static void proceedToServerList(VPNConnectActivity activity) {
        activity.openServerList();
    }
    public static void onDisconnectRequested(VPNConnectActivity activity) {
        activity.disconnectVpn();
    }

}
