/*
 * Settings screen with share and rate actions, top and bottom banners, and an interstitial. The
 * back key and the toolbar's navigation icon both go through onBackPressed, which shows the
 * interstitial and, when it closes, starts VPNConnectActivity and finishes. The ad listener set in
 * initAds also opens VPNConnectActivity when an ad is dismissed or fails, through goToVpnAfterAd.
 */
package com.valtavo.unblock.proxyfree.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valtavo.unblock.proxyfree.R;
import com.valtavo.unblock.proxyfree.customads.CustomBanner;

import ads2.AdConfig;
import ads2.ExitAdManager;

public class SettingActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public RelativeLayout shareLayout;
    public RelativeLayout rateLayout;
    /**
     * Built in initAds during onCreate. onBackPressed uses it without a check, so it must exist
     * before any back press.
     */
    public ExitAdManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);


        loadTopBanner();
        loadBottomBanner();
        initAds();

        bindViews();
        setupListeners();
    }

    @Override
    public void onBackPressed() {

        // Starts the connect screen and finishes this one, so back does not return here.
        adManager.setCloseCallback(new ExitAdManager.AdCloseCallback() {
            @Override
            public void onAdClosed() {
                // Go back to VPNConnectActivity
                startActivity(new Intent(SettingActivity.this,
                        VPNConnectActivity.class));
                finish();
            }
        });

        adManager.showAd();

    }

    public final void bindViews() {
        toolbar = findViewById(R.id.tbSetting);
        shareLayout = findViewById(R.id.rlShare);
        rateLayout = findViewById(R.id.rlRateus);
    }

    public final void setupListeners() {
        // The toolbar's navigation icon goes through the same ad-then-navigate path as the back
        // key.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        shareLayout.setOnClickListener(v -> shareApp(SettingActivity.this));
        rateLayout.setOnClickListener(v -> rateApp(SettingActivity.this));
    }

    /**
     * Static wrappers that forward the clicks to the instance methods openMarket and shareText.
     */
    public static void shareApp(SettingActivity context) {
        context.shareText();
    }

    public static void rateApp(SettingActivity context) {
        context.openMarket();
    }

    public final void initAds() {
        adManager = new ExitAdManager(this);
        adManager.loadAd(AdConfig.remoteSettingInterAdOnOff, AdConfig.interstitialMiddle, AdConfig.backInterstitial);
        adManager.setAdListener(new ExitAdManager.AdLoadListener() {
            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdDismissed() {
                // Dismissal and failure both open the connect screen, so a missing ad does not
                // leave the user stuck here.
                goToVpnAfterAd(SettingActivity.this);
            }

            @Override
            public void onAdFailed() {
                goToVpnAfterAd(SettingActivity.this);
            }
        });
    }

    public final void loadTopBanner() {
        CustomBanner banner = findViewById(R.id.customTopBanner);
        banner.setupBannerWithFallback(
                this,
                AdConfig.remoteSettingTopBannerType,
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
                AdConfig.remoteSettingBottomBannerType,
                AdConfig.banner,
                AdConfig.nativeBottom,
                AdConfig.backBanner,
                AdConfig.backNativeBottom
        );
    }

    /**
     * Builds a market-scheme link for this package. If no installed app handles that scheme, the
     * ActivityNotFoundException is caught and a long toast is shown instead.
     */
    public final void openMarket() {
        Uri marketUri = Uri.parse("market://details?id="+getPackageName());
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app",
                    Toast.LENGTH_LONG).show();
        }
    }

    public final void shareText() {
        // The message combines the app name with a store web link for this package and is sent as
        // plain text through ACTION_SEND.
        String itemTitle = "Get free  " + getString(R.string.app_name) + " at here : https://play.google.com/store/apps/details?id=" + this.getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, itemTitle);
        intent.setType("text/plain");
        startActivity(intent);
    }

    public static void goToVpnAfterAd(SettingActivity target) {
        target.openVpnConnectActivity();
    }

    public final void openVpnConnectActivity() {
        Intent intent = new Intent(this, VPNConnectActivity.class);
        // Unlike the back-press path, this intent carries FLAG_ACTIVITY_NEW_TASK and does not
        // finish this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
