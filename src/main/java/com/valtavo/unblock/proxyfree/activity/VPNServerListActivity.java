/*
 * Lists VPN server locations from the VPN SDK backend and starts the VPN once the user confirms a
 * row and an interstitial ad closes or fails to load. onCreate sets up the banners, the exit ad
 * and the list. loadServers shows a loader, and setRegions fills the countries list that the
 * adapter displays. The ad listener from setupAds calls connectVpn, which starts the service,
 * stores the active flag in default preferences, requests a session for SelectedServer.countryCode
 * and opens ConnectedActivity. As a VPN state listener, the screen finishes itself once the SDK
 * reports connecting or connected.
 */
package com.valtavo.unblock.proxyfree.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.valtavo.unblock.proxyfree.R;
import com.valtavo.unblock.proxyfree.customads.CustomBanner;
import com.valtavo.unblock.proxyfree.services.VpnConnectDisConnectService;
import com.wang.avi.AVLoadingIndicatorView;

import ads2.AdConfig;
import ads2.ExitAdManager;

import callbacks.Callback;
import callbacks.CompletableCallback;
import callbacks.VpnStateListener;

import data.Country;

import exceptions.NetworkRelatedException;
import exceptions.VpnException;
import exceptions.VpnPermissionDeniedException;
import exceptions.VpnPermissionRevokedException;

import hydra.HydraVpnTransportException;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import response.AvailableCountries;

import rules.TrafficRule;

import utils.SelectedServer;
import servers.ServerListAdapter;

public class VPNServerListActivity extends AppCompatActivity implements VpnStateListener {

    public RelativeLayout loaderContainer;
    public RecyclerView serverList;
    public ImageView backButton;
    public AVLoadingIndicatorView loader;
    public ServerListAdapter adapter;
    /**
     * This same list instance is handed to ServerListAdapter, so entries that setRegions adds on
     * its worker thread appear once notifyDataSetChanged runs.
     */
    public List<Country> countries = new ArrayList<>();
    /**
     * Created in setupAds; showConfirmDialog and onBackPressed both call showAd on it, so it must
     * exist before either can run.
     */
    public ExitAdManager interstitialAds;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vpn_server_list);
        // Banners and the interstitial load first. bindViews must come before setupRecyclerView
        // and setupBackButton, because those use serverList and backButton.
        loadTopBanner();
        loadBottomBanner();
        setupAds();

        bindViews();
        setupRecyclerView();
        setupBackButton();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here lets vpnStateChanged and vpnError reach this screen while it is
        // started.
        UnifiedSDK.addVpnStateListener(this);
    }

    public final void bindViews() {
        backButton = findViewById(R.id.ivBack);
        loader = findViewById(R.id.aviLoader);
        loaderContainer = findViewById(R.id.loaderContainer);
        serverList = findViewById(R.id.rvCountryList);
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        serverList.setLayoutManager(linearLayoutManager);
        adapter = new ServerListAdapter(this, countries);
        // Any row click only opens the confirmation dialog; the server used for the session is
        // read later from SelectedServer.countryCode.
        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConfirmDialog();
            }
        });
        serverList.setAdapter(adapter);
        loadServers();
    }

    /**
     * Hands the backend's asynchronous login check to the listener; startVpnSession decides
     * whether to start a session from its result.
     */
    public final void isLoggedIn(Callback<Boolean> listener) {
        UnifiedSDK.getInstance().getBackend().isLoggedIn(listener);
    }

    public final void loadServers() {
        Log.i("VPN_EX", " loadServers call ");
        // The loader stays visible until setRegions or a failure; on failure it is hidden and a
        // toast is shown.
        showLoader();
        UnifiedSDK.getInstance().getBackend().countries(new Callback<AvailableCountries>() {
            @Override
            public void failure(VpnException error) {
                Log.i("VPN_EX", " loadServers call failure");
                showServerList();
                showError(error);
            }

            @Override
            public void success(AvailableCountries result) {
                Log.i("VPN_EX", " loadServers call success");
                setRegions(result.getCountries());
            }
        });
    }

    public final void showLoader() {
        loaderContainer.setVisibility(View.VISIBLE);
        loader.show();
        serverList.setVisibility(View.GONE);
    }


    /**
     * Builds the displayed list on a worker thread, then shows it and notifies the adapter on the
     * UI thread. The list stays hidden while the worker fills it.
     */
    public void setRegions(List<Country> regions) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.i("VPN_EX", " setRegions call ");
                // A Country with an empty name goes to index 0, ahead of the backend regions,
                // which are appended in the order received.
                countries.add(new Country(""));
                for (int i = 0; i < regions.size(); i++) {
                    countries.add(regions.get(i));
                }
                // Inserts a Country named Temp at each index that is a multiple of 4. Each insert
                // grows the list, and the bound is checked again on every pass. Example: 7 regions
                // give 8 entries; at i=4 one is inserted (size 9), at i=8 another (size 10), and
                // the loop stops at i=11, leaving Temp at indices 4 and 8. With 5 regions only
                // index 4 gets one.
                for (int i = 1; i <= countries.size(); i++) {
                    if (i % 4 == 0) {
                        countries.add(i, new Country("Temp"));
                    }
                }
                // Only logs each entry with its index; the list is not changed here.
                for (int i = 0; i < countries.size(); i++) {
                    Log.i("VPN_EX", " List of " + i + " country " + countries.get(i).getCountry());
                }
                // View visibility and adapter notification must happen on the UI thread, so they
                // are posted back after the list is built.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showServerList();
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    public void showServerList() {
        loader.hide();
        loaderContainer.setVisibility(View.GONE);
        serverList.setVisibility(View.VISIBLE);
    }

    /**
     * Maps an error to toast text. Checks go in this order: network errors, then SDK errors other
     * than partner API ones, then partner API errors by their content string. Any other Throwable
     * returns without a toast.
     */
    public void showError(Throwable e) {
        String message;

        if (e instanceof NetworkRelatedException) {
            message = "Check internet connection";
        } else if (e instanceof VpnException && !(e instanceof PartnerApiException)) {
            if (e instanceof VpnPermissionRevokedException) {
                message = "User revoked freevpn permissions";
            } else if (e instanceof VpnPermissionDeniedException) {
                message = "User canceled to grant freevpn permissions";
            } else if (e instanceof HydraVpnTransportException) {
                HydraVpnTransportException transportException = (HydraVpnTransportException) e;

                // Only transport codes 191 and 181 get their own messages; any other code gets the
                // generic transport text.
                if (transportException.getCode() == 191) {
                    message = "Client traffic exceeded";
                } else if (transportException.getCode() == 181) {
                    message = "Connection with freevpn server was lost";
                } else {
                    message = "Error in VPN transport";
                }
            } else {
                //unhandled error
                message = "Error in VPN Service";
            }
        } else if (e instanceof PartnerApiException) {
            String reason = ((PartnerApiException) e).getContent();
            // Only the two listed content strings get specific texts; any other content gets the
            // default message.
            switch (reason) {
                case "NOT_AUTHORIZED":
                    message = "User unauthorized";
                    break;
                case "TRAFFIC_EXCEED":
                    message = "Server unavailable";
                    break;
                default:
                    message = "Other error. Check PartnerApiException constants";
                    break;
            }
        } else {
            return;
        }

        showToast(message);
    }

    @Override
    public void vpnError(VpnException e) {
        showError(e);
    }

    @Override
    public void vpnStateChanged(VPNState state) {
        // The state passed in is not used; observeVpnState queries the current state again.
        observeVpnState();
    }

    /**
     * Creates the channel whose id observeVpnState puts into the connected notification config.
     */
    public void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getResources().getString(R.string.app_name);
            String description = getResources().getString(R.string.message_start_surfing);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel("CHANNEL_ID_ACTIVITY", name, importance);
            channel.setDescription(description);
            // Register the channel with the system
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public final void observeVpnState() {
        UnifiedSDK.getVpnState(new Callback<VPNState>() {
            @Override
            public void failure(VpnException e) {
            }

            @Override
            public void success(VPNState vpnState) {
                // When connecting or connected, the SDK notification is switched to this channel
                // with connected texts and the screen closes. Other states and query failures
                // leave the screen open.
                if (vpnState == VPNState.CONNECTING_VPN || vpnState == VPNState.CONNECTED) {
                    createNotificationChannel();
                    UnifiedSDK.update(NotificationConfig
                            .newBuilder()
                            .title(VPNServerListActivity.this.getResources().getString(R.string.app_name))
                            .inConnected(VPNServerListActivity.this.getResources().getString(R.string.app_name), getResources().getString(R.string.message_start_surfing))
                            .smallIconId(R.drawable.icon)
                            .channelId("CHANNEL_ID_ACTIVITY")
                            .build());
                    VPNServerListActivity.this.finish();
                }
            }
        });
    }

    /**
     * Returns true only when an interface named tun0 is up. If listing the interfaces throws, the
     * trace is printed and only names collected so far are checked, so a throw before any match
     * yields false.
     */
    public final boolean isTunnelUp() {

        List<String> interfaces = new ArrayList<>();
        try {
            List<NetworkInterface> networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : networkInterfaces) {
                if (nif.isUp()) {
                    interfaces.add(nif.getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return interfaces.contains("tun0");

    }

    /**
     * Non-cancelable dialog with a transparent background. Connect dismisses it and shows the
     * interstitial, whose dismissal or load failure calls connectVpn through the listener from
     * setupAds. Cancel only dismisses.
     */
    public void showConfirmDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tvConnect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                interstitialAds.showAd();
            }
        });

        dialog.show();
    }

    /**
     * Starts the service and sets the active flag, then requests the session. ConnectedActivity
     * opens right away, without waiting for the asynchronous session result.
     */
    public final void connectVpn() {
        startService(new Intent(getApplicationContext(), VpnConnectDisConnectService.class));
        startVpnService(this.getApplicationContext());
        isTunnelUp();
        startVpnSession();
        Intent intent = new Intent(this, ConnectedActivity.class);
        startActivity(intent);
    }

    /**
     * commit writes activekey=active synchronously, so the flag is stored before the foreground
     * start request is sent; stopVpnService later writes deactive.
     */
    public void startVpnService(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        context.startService(new Intent(context, VpnConnectDisConnectService.class));
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("activekey", "active");
        editor.commit();

        startForegroundService(context);
    }

    /** Undoes startVpnService when no session was started. */
    public void stopVpnService(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("activekey", "deactive").commit();
        context.stopService(new Intent(context, VpnConnectDisConnectService.class));
    }

    /**
     * On API 26 and above this sends another start request with the startForeGroundService action;
     * below 26 nothing is sent.
     */
    public final void startForegroundService(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent startIntent = new Intent(context, VpnConnectDisConnectService.class);
            startIntent.setAction("startForeGroundService");
            context.startService(startIntent);
        }
    }

    public void startVpnSession() {

        // Login is checked first; if the check itself fails, only the mapped error toast is shown
        // and no session starts.
        isLoggedIn(new Callback<Boolean>() {
            @Override
            public void failure(VpnException e) {
                showError(e);
            }

            @Override
            public void success(Boolean loggedIn) {
                // The session starts only when signed in. Domains matching the two
                // wildcard patterns bypass the tunnel.
                if (loggedIn) {
                    LinkedList<String> exclusions = new LinkedList<>();
                    exclusions.add("*facebook.com");
                    exclusions.add("*wtfismyip.com");
                    UnifiedSDK.getInstance().getVPN()
                            .start(new SessionConfig.Builder()
                                    .withReason("m_ui")
                                    .withVirtualLocation(SelectedServer.countryCode)
                                    .withTransport("hydra")
                                    .addTrafficRule(TrafficRule.Builder.bypass().fromDomains(exclusions))
                                    .build(), new CompletableCallback() {
                                // VPNConnectActivity.connectionState records the outcome: 1 on
                                // completion, or 0 on error, where a toast is shown and the
                                // service is stopped with the flag reset.
                                @Override
                                public void complete() {
                                    VPNConnectActivity.connectionState = 1;
                                }

                                @Override
                                public void error(VpnException e) {
                                    VPNConnectActivity.connectionState = 0;
                                    showToast("Error: " + e.getMessage());
                                    stopVpnService(getApplicationContext());
                                }
                            });

                } else {
                    // When not signed in, a toast is shown and stopVpnService sets the flag to
                    // deactive and stops the service.
                    showToast(getResources().getString(R.string.message_getting_ready));
                    stopVpnService(getApplicationContext());
                }
            }
        });
    }

    @SuppressLint("WrongConstant")
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public final void setupBackButton() {
        // Sends the back arrow through onBackPressed so it also shows the exit ad.
        backButton.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    /**
     * super.onBackPressed is not called, so leaving this screen depends on the ad close callback
     * opening VPNConnectActivity and finishing this one.
     */
    @Override
    public void onBackPressed() {
        // The close callback is set before showAd, so closing the ad opens VPNConnectActivity and
        // finishes this screen.
        interstitialAds.setCloseCallback(new ExitAdManager.AdCloseCallback() {
            @Override
            public void onAdClosed() {

                Intent mCurrentIntent = new Intent(VPNServerListActivity.this, VPNConnectActivity.class);
                startActivity(mCurrentIntent);
                finish();

            }
        });
        interstitialAds.showAd();
    }

    /**
     * Passes the remote banner type for the top slot, plus primary and back-up banner and native
     * ids, to setupBannerWithFallback.
     */
    public final void loadTopBanner() {
        CustomBanner topBanner = findViewById(R.id.customTopBanner);
        topBanner.setupBannerWithFallback(
                this,
                AdConfig.remoteVpnServerListTopBannerType,
                AdConfig.banner,
                AdConfig.nativeBottom,
                AdConfig.backBanner,
                AdConfig.backNativeBottom
        );
    }

    /**
     * Same ids as the top banner; only the remote type value for the bottom slot differs.
     */
    public final void loadBottomBanner() {
        CustomBanner bottomBanner = findViewById(R.id.customBottomBanner);
        bottomBanner.setupBannerWithFallback(
                this,
                AdConfig.remoteVpnServerListBottomBannerType,
                AdConfig.banner,
                AdConfig.nativeBottom,
                AdConfig.backBanner,
                AdConfig.backNativeBottom
        );
    }

    /**
     * Loads the interstitial with the remote on/off value and primary and back-up ids. Both
     * dismissal and load failure call connectVpn, so a missing ad does not block connecting;
     * onAdLoaded does nothing.
     */
    public final void setupAds() {
        interstitialAds = new ExitAdManager(this);
        interstitialAds.loadAd(
                AdConfig.remoteVpnServerListInterAdOnOff,
                AdConfig.interstitialMiddle,
                AdConfig.backInterstitial
        );
        interstitialAds.setAdListener(new ExitAdManager.AdLoadListener() {
            @Override
            public void onAdDismissed() {
                connectVpn();
            }

            @Override
            public void onAdFailed() {
                connectVpn();

            }

            @Override
            public void onAdLoaded() {

            }
        });
    }
}
