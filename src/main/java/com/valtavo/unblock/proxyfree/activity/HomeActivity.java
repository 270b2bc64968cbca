/*
 * Home screen that gates the VPN connect flow on notification-listener access and sends its two
 * main buttons through an interstitial. Start and How-to-use each store a pending action code (103
 * or 102) and then show the ad. The ad's dismissed or failed callback reads that code in
 * navigateByAction to open the matching screen, so the code must be set before showAd. When access
 * is missing, a dialog sends the user to system settings and sets flags that onResume checks on
 * return. Back shows the ad and then an inline exit dialog.
 */
package com.valtavo.unblock.proxyfree.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.valtavo.unblock.proxyfree.R;
import com.valtavo.unblock.proxyfree.application.MyApplication;
import com.valtavo.unblock.proxyfree.customads.AppOpenManager;
import com.valtavo.unblock.proxyfree.customads.CustomBanner;
import com.valtavo.unblock.proxyfree.introslider.HowToUseVPNActivity;
import com.valtavo.unblock.proxyfree.services.OnBootReceiver;
import com.valtavo.unblock.proxyfree.services.VpnConnectDisConnectService;

import ads2.AdConfig;
import ads2.ExitAdManager;
import helpers.AppCloser;
import helpers.NotificationUtils;
import utils.PrefsHelper;
import utils.ServiceUtils;

import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity
        implements View.OnClickListener {

    public Button startButton;
    public Button howToUseButton;

    public AlertDialog permissionDialog;

    /**
     * Set when the user is sent to settings. onResume does nothing while it is false.
     */
    public boolean waitingForPermission = false;
    /**
     * Set when OK is pressed in the access dialog. onResume uses it to choose between restarting
     * the flow and showing the generic permission dialog.
     */
    public boolean notificationPrompted = false;
    /**
     * Static, so it is shared across instances; it is emptied on every onCreate.
     */
    public static ArrayList<String> selectedItems = new ArrayList<>();

    public ExitAdManager adManager;
    /**
     * Holds 102 or 103. navigateByAction ignores any other value, and the code keeps its last
     * value until a button overwrites it.
     */
    public int pendingAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);
        AppOpenManager.skipNextAppOpen = true;

        selectedItems.clear();
        PrefsHelper prefsHelper = PrefsHelper.getInstance(this);

        loadTopBanner();
        loadBottomBanner();
        initAds();

        findButtons();
        bindStartButton();
        bindHowToUseButton();

        // Privacy Policy click listener
        findViewById(R.id.tvPrivacyPolicy).setOnClickListener(v -> openPrivacyPolicy());
    }

    public final void findButtons() {
        startButton = findViewById(R.id.btnStart);
        howToUseButton = findViewById(R.id.btnHowToUse);
    }

    private void bindStartButton() {
        startButton.setOnClickListener(this);
    }

    public final void bindHowToUseButton() {
        howToUseButton.setOnClickListener(v -> {
            // 102: open the how-to-use screen after the ad
            pendingAction = 102;
            adManager.showAd(AdConfig.howToUseInterAdOnOff, AdConfig.interstitialMiddle);
        });
    }

    @Override
    public void onClick(View v) {
        // Only the start button is registered to this listener, but the id check keeps any other
        // view from starting the flow.
        if (v.getId() != R.id.btnStart) return;

        // On API 23 and above, missing listener access runs the access flow instead of the ad.
        // Below 23 this check is skipped and the ad path runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasNotificationAccess()) {
                startVpnFlow();
                return;
            }
        }

        onStartClicked();
    }

    public final void onStartClicked() {
        // 103: open the VPN connect screen after the ad
        pendingAction = 103;
        adManager.showAd(AdConfig.remoteVpnConnectInterAdOnOff, AdConfig.interstitialMiddle);
    }

    // ================= VPN FLOW =================

    public final void startVpnFlow() {

        // On API 23 and above, missing listener access shows the explanation dialog and stops.
        // Otherwise, unless the VPN service is already running, an explicit broadcast is sent to
        // OnBootReceiver. Below 23 only the running-service check applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (!NotificationUtils.getEnabledListenerPackages(getApplicationContext())
                    .contains(getApplicationContext().getPackageName())) {

                showNotificationAccessDialog();
                return;
            }

            if (ServiceUtils.isServiceRunning(this, VpnConnectDisConnectService.class)) {
                return;
            }

            if (ServiceUtils.isServiceRunning(this, VpnConnectDisConnectService.class)) {
                return;
            }

            Intent connectIntent = new Intent(this, OnBootReceiver.class);
            sendBroadcast(connectIntent);

        } else {
            if (ServiceUtils.isServiceRunning(this, VpnConnectDisConnectService.class)) {
                return;
            }

            Intent connectIntent = new Intent(this, OnBootReceiver.class);
            sendBroadcast(connectIntent);
        }
    }

    /**
     * Returns false on any API below 23, so callers treat older devices as lacking access.
     */
    public final boolean hasNotificationAccess() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && NotificationUtils
                .getEnabledListenerPackages(getApplicationContext())
                .contains(getApplicationContext().getPackageName());
    }

    //notification permission handling
    @Override
    public void onResume() {
        super.onResume();

        // Continues only after the access dialog has sent the user to settings.
        if (!waitingForPermission) return;

        if (hasNotificationAccess()) {
            // Access is now granted, so the flag is cleared and later resumes skip this block. The
            // flow is not restarted here.
            waitingForPermission = false;
        } else if (!notificationPrompted) {
            startVpnFlow();
        } else if (!hasNotificationAccess()) {
            // Reached when the user returns from settings still without access after already being
            // prompted.
            showPermissionDialog("Notification");
        }
    }

    /**
     * Builds a non-cancelable dialog. Allow restarts the flow only when the name equals
     * "Notification", ignoring case. Cancel just dismisses it.
     */
    public final void showPermissionDialog(final String permissionName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.permission));
        builder.setMessage(getResources().getString(R.string.necessary_permission_message));

        builder.setPositiveButton(getResources().getString(R.string.allow), (dialog, which) -> {
            if (permissionName.equalsIgnoreCase("Notification")) {
                startVpnFlow();
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.cancel),
                (dialog, which) -> dialog.dismiss());

        builder.show();
    }

    public void showNotificationAccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.allow_notification_access);
        builder.setCancelable(false);
        builder.setMessage(R.string.please_allow_display_notification_permission);

        // Sets both flags before leaving for settings so that onResume can react when the user
        // returns.
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            notificationPrompted = true;
            waitingForPermission = true;
            startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        });

        builder.setCancelable(false);
        permissionDialog = builder.create();
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.show();
    }

    //ad handling
    public final void initAds() {
        adManager = new ExitAdManager(this);
        adManager.loadAd(AdConfig.remoteHomeInterAdOnOff, AdConfig.interstitialMiddle, AdConfig.backInterstitial);
        // Both dismissal and failure navigate, so the user still moves on when no ad is available.
        adManager.setAdListener(new ExitAdManager.AdLoadListener() {
            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdDismissed() {
                navigateByAction();
            }

            @Override
            public void onAdFailed() {
                navigateByAction();
            }
        });
    }

    /**
     * 102 opens the how-to-use slider and 103 opens the connect screen. This activity is not
     * finished, so back returns here.
     */
    public final void navigateByAction() {
        if (pendingAction == 102) {
            startActivity(new Intent(this, HowToUseVPNActivity.class));
        } else if (pendingAction == 103) {
            startActivity(new Intent(this, VPNConnectActivity.class));
        }
    }

    // BANNER
    public final void loadTopBanner() {
        CustomBanner banner = findViewById(R.id.customTopBanner);
        banner.setupBannerWithFallback(
                this,
                AdConfig.remoteHomeTopBannerType,
                AdConfig.banner,
                AdConfig.nativeBottom,
                AdConfig.backBanner,
                AdConfig.backNativeBottom
        );
    }

    public final void loadBottomBanner() {
        CustomBanner banner = findViewById(R.id.customBottomBanner);
        banner.setupBannerWithFallback(
                this,
                AdConfig.remoteHomeBottomBannerType,
                AdConfig.banner,
                AdConfig.nativeBottom,
                AdConfig.backBanner,
                AdConfig.backNativeBottom
        );
    }

    @Override
    public void onBackPressed() {
        // Registers the exit dialog as the action to run once the ad closes, before the ad is
        // shown.
        adManager.setCloseCallback(new ExitAdManager.AdCloseCallback() {
            @Override
            public void onAdClosed() {
                showExitDialog();
            }
        });
        adManager.showAd();
    }

    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Reuses the exit screen's layout inside a dialog. Its banner uses setupBanner without
        // backup units, and No only dismisses the dialog.
        View view = getLayoutInflater().inflate(R.layout.act_exit_application, null, false);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);

        Button noButton = view.findViewById(R.id.btnNo);
        Button yesButton = view.findViewById(R.id.btnYes);

        CustomBanner banner = view.findViewById(R.id.customBottomBanner);
        banner.setupBanner(
                this,
                AdConfig.remoteExitBottomBannerType,
                AdConfig.banner,
                AdConfig.nativeBottom
        );

        yesButton.setOnClickListener(v -> {
            try {
                // As on the exit screen, a failure here is only logged and the dialog stays open.
                AppCloser.closeApp(HomeActivity.this);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    finish();
                    ex.printStackTrace();
                }
            }
        });

        noButton.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    public final void openPrivacyPolicy() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The address comes from MyApplication.privacyPolicyUrl and is opened by whichever app
        // handles ACTION_VIEW for it.
        i.setData(Uri.parse(MyApplication.privacyPolicyUrl));
        startActivity(i);
    }

}
