/*
 * Shows the screen reached once a connection is made. onCreate sets up two banner slots and an
 * exit interstitial, then shows a country image based on the selected server's code. A back press
 * goes through the interstitial, and only its close callback starts VPNConnectActivity and
 * finishes this screen. initCountryImage must run before updateCountryImage so the image view is
 * found, and the order of calls in onCreate ensures this.
 */
package com.valtavo.unblock.proxyfree.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.valtavo.unblock.proxyfree.R;
import com.valtavo.unblock.proxyfree.customads.CustomBanner;

import ads2.AdConfig;
import ads2.ExitAdManager;
import utils.SelectedServer;

public class ConnectedActivity extends AppCompatActivity {

    public ImageView selectCountryImage;
    public int countryImageResId;
    /**
     * Created in loadInterstitial during onCreate. onBackPressed dereferences it without a check,
     * so it must be set before any back press.
     */
    public ExitAdManager interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connected);
        loadTopBanner();
        loadBottomBanner();
        loadInterstitial();
        initCountryImage();
        updateCountryImage();
    }

    @Override
    public void onBackPressed() {
        // The callback is registered before showAd so that navigation happens only after the ad
        // closes.
        interstitialAd.setCloseCallback(new ExitAdManager.AdCloseCallback() {
            @Override
            public void onAdClosed() {
                // Go back to VPNConnectActivity
                startActivity(new Intent(ConnectedActivity.this,
                        VPNConnectActivity.class));
                finish();
            }
        });

        interstitialAd.showAd();
    }

    public final void loadTopBanner() {
        CustomBanner banner = findViewById(R.id.customTopBanner);
        // Passes this screen's remote top-slot type together with the primary and backup banner
        // and native unit settings.
        banner.setupBannerWithFallback(
                this,
                AdConfig.remoteConnectedTopBannerType,
                AdConfig.banner,
                AdConfig.nativeBottom,
                AdConfig.backBanner,
                AdConfig.backNativeBottom
        );
    }

    public final void loadBottomBanner() {
        CustomBanner banner = findViewById(R.id.customBottomBanner);
        // Same setup as the top slot, except that it uses the remote type for the bottom slot.
        banner.setupBannerWithFallback(
                this,
                AdConfig.remoteConnectedBottomBannerType,
                AdConfig.banner,
                AdConfig.nativeBottom,
                AdConfig.backBanner,
                AdConfig.backNativeBottom
        );
    }

    public final void loadInterstitial() {
        interstitialAd = new ExitAdManager(this);
        interstitialAd.loadAd(
                AdConfig.remoteConnectedInterAdOnOff,
                AdConfig.interstitialMiddle,
                AdConfig.backInterstitial
        );
    }


    public final void initCountryImage() {
        selectCountryImage = findViewById(R.id.ivSelectCountry);
    }

    /**
     * Looks up a drawable named after the lowercased country code. For example, code "US" resolves
     * "drawable/us" in this package. getIdentifier returns 0 when no such drawable exists, and the
     * check below turns that into the bulb placeholder.
     */
    public final void updateCountryImage() {
        Resources resources = getResources();

        if (SelectedServer.countryCode != null) {
            countryImageResId = resources.getIdentifier(
                    "drawable/" + SelectedServer.countryCode.toLowerCase(),
                    null,
                    getPackageName()
            );
        } else {
            // No server code has been chosen yet, so the placeholder is shown.
            countryImageResId = R.drawable.bulb;
        }

        if (countryImageResId == 0) {
            countryImageResId = R.drawable.bulb;
        }

        selectCountryImage.setImageResource(countryImageResId);
    }
}
