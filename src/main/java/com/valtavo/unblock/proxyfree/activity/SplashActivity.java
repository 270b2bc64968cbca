/*
 * Shows a splash screen that fades four images in turn in an endless loop while remote
 * configuration is fetched, then shows a full-screen ad or waits out a timeout before opening
 * HomeActivity. onResume calls loadRemoteConfig while no ad manager exists. The fetch callback
 * writes ad flags into AdConfig, then loadInterstitial reads a delay and posts a timeout on the
 * main looper. The handler and interstitialAd fields are shared by the timeout, the ad callbacks,
 * onResume and onDestroy.
 */
package com.valtavo.unblock.proxyfree.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.valtavo.unblock.proxyfree.R;
import com.valtavo.unblock.proxyfree.application.MyApplication;
import com.valtavo.unblock.proxyfree.customads.AppOpenManager;

import remoteconfig.RemoteConfigClient;
import remoteconfig.RemoteConfigSettings;

import com.google.android.gms.tasks.Task;

import ads2.AdConfig;
import ads2.ExitAdManager;

public class SplashActivity extends AppCompatActivity {

    /**
     * Log tag shared by the Log calls in this class.
     */
    private static final String CUSTOM_AD = "CUSTAD";

    public Animation firstAnimation, secondAnimation, thirdAnimation, fourthAnimation;
    public ImageView firstImage, secondImage, thirdImage, fourthImage;
    public Handler handler;
    public ExitAdManager interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Set after the content view, so the splash covers the status bar as well.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Static flag turned off as the splash starts; nothing in this class turns it back on.
        AppOpenManager.appOpenEnabled = false;

        // Must run before startAnimations, which dereferences all four image fields.
        bindViews();
        startAnimations();

    }


    @Override
    public void onDestroy() {
        // A timeout still pending when the splash is left must not open home afterwards.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(CUSTOM_AD, "Splashscreen onresume");
        // Runs until the fetch has set up the ad and timeout, so a resume after that starts no
        // second ones; a resume after a stop that dropped the fetch listener fetches again.
        if (interstitialAd == null) loadRemoteConfig();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void bindViews() {
        firstImage = findViewById(R.id.ivImg1);
        secondImage = findViewById(R.id.ivImg2);
        thirdImage = findViewById(R.id.ivImg3);
        fourthImage = findViewById(R.id.ivImg4);
    }

    /**
     * The four alpha animations form a chain: the end of each one reveals and animates the next
     * image. The end of the fourth hides images two to four and restarts the first, so the cycle
     * repeats until the activity finishes. Setting the listeners after the first image has started
     * still works, because onAnimationEnd arrives later on the UI thread.
     */
    public final void startAnimations() {
        firstAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_1);
        secondAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_2);
        thirdAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_3);
        fourthAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_4);
        firstImage.setVisibility(View.VISIBLE);
        firstImage.startAnimation(firstAnimation);

        firstAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                secondImage.setVisibility(View.VISIBLE);
                secondImage.startAnimation(secondAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        secondAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                thirdImage.setVisibility(View.VISIBLE);
                thirdImage.startAnimation(thirdAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        thirdAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                fourthImage.setVisibility(View.VISIBLE);
                fourthImage.startAnimation(fourthAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        fourthAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Reusing firstAnimation re-enters its listener, which is what keeps the loop
                // going.
                firstImage.startAnimation(firstAnimation);
                firstImage.setVisibility(View.VISIBLE);
                secondImage.setVisibility(View.INVISIBLE);
                thirdImage.setVisibility(View.INVISIBLE);
                fourthImage.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Each call installs the client singleton on MyApplication and sets a 2-second minimum fetch
     * interval, so a repeated call can fetch again almost at once.
     */
    public final void loadRemoteConfig() {
        MyApplication.getInstance().remoteConfig = RemoteConfigClient.getInstance();
        RemoteConfigSettings configSettings = new RemoteConfigSettings.RemoteConfigSettingsBuilder()
                .setMinimumFetchIntervalInSeconds(2L)
                .build();

        MyApplication.getInstance().remoteConfig.setConfigSettings(configSettings);

        // Raised only while the fetch is in flight; onRemoteConfigFetched clears it whatever the
        // result.
        AdConfig.bannerLoaded = true;

        // The activity-scoped listener is dropped when this activity stops, which is why onResume
        // may have to fetch again.
        MyApplication.getInstance().remoteConfig.fetchAndActivate().addOnCompleteListener(this, task -> onRemoteConfigFetched(task));


        // Runs alongside the config fetch; its result is only logged and does not delay leaving
        // the splash.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> onTokenFetched(task));
    }

    /**
     * On success the flags become adsEnabled true and interstitialLoaded false; on failure they
     * are inverted. Either way loadInterstitial then sets interstitialAd, so later resumes start
     * no second fetch.
     */
    private void onRemoteConfigFetched(Task task) {
        Log.d(CUSTOM_AD, "Config params updated: ");

        if (task.isSuccessful()) {
            AdConfig.adsEnabled = true;
            Log.d(CUSTOM_AD, "Config params updated: true");
            AdConfig.interstitialLoaded = false;
        } else {
            AdConfig.adsEnabled = false;
            AdConfig.interstitialLoaded = true;
        }

        AdConfig.bannerLoaded = false;
        loadInterstitial();

        MyApplication.getInstance().initAppOpenManager();
    }
    /**
     * Static and touches no activity state. On failure it logs the exception and returns without
     * reading the result.
     */
    public static void onTokenFetched(Task<String> task) {
        if (!task.isSuccessful()) {
            Log.i(CUSTOM_AD, "Fetching FCM registration token failed", task.getException());
            return;
        }

        String token = task.getResult();

        Log.i(CUSTOM_AD, "Firebase token " + token);

    }

    /**
     * Prefers the live config value and writes any non-empty value to the "custom_ads" preferences
     * under the same key. A later null or empty value falls back to the stored one, or to "" if
     * none was ever stored. Example: "5000" is stored and returned; on the next launch config
     * returns "" and "5000" comes back from preferences.
     */
    public final String getCachedAdValue(String key) {
        String str = MyApplication.getInstance().getConfigValue(this, key);
        AdConfig.logAd(key + " interstitial from firebase value " + str);

        SharedPreferences pref = getSharedPreferences("custom_ads", MODE_PRIVATE);
        if (str == null || str.length() == 0) {
            str = pref.getString(key, "");
            AdConfig.logAd(key + " interstitial from pref  value " + str);
        } else {
            pref.edit().putString(key, str).apply();
        }

        return str;
    }

    /**
     * The timeout defaults to 8000 ms. A cached "3000" gives a 3-second timeout. A value like
     * "abc" makes parseInt throw NumberFormatException, which the catch absorbs, leaving 8000.
     */
    public final void loadInterstitial() { int interval = 8000; // default
        try {
            String cachedInterval = getCachedAdValue(AdConfig.splashInterval);
            if (cachedInterval != null && cachedInterval.length() > 0) {
                interval = Integer.parseInt(cachedInterval);
            }
            Log.i(CUSTOM_AD, "Splash interval " + cachedInterval);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each call builds a fresh handler. onDestroy and the ad callbacks empty it with
        // removeCallbacksAndMessages(null).
        handler = new Handler(Looper.getMainLooper());

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openHomeActivity();
                // Clearing the field after leaving means a later onAdLoaded finds null and shows
                // nothing.
                interstitialAd = null;
            }
        }, interval);

        Log.i(CUSTOM_AD, "SplashActivity loadInterstitial");
        // show an interstitial and then proceed to home activity
        interstitialAd = new ExitAdManager(this);
        interstitialAd.setAdListener(new ExitAdManager.AdLoadListener() {
            @Override
            public void onAdDismissed() {
                // Cancels the pending timeout so home is not opened a second time.
                handler.removeCallbacksAndMessages(null);
                Log.i(CUSTOM_AD, "SplashActivity onAdDismissed");
                openHomeActivity();
            }

            @Override
            public void onAdFailed() {
                handler.removeCallbacksAndMessages(null);
                Log.i(CUSTOM_AD, "SplashActivity onAdFailedToShow");
                openHomeActivity();
            }

            @Override
            public void onAdLoaded() {
                // A loaded ad cancels the timeout. From then on, in this class only onAdDismissed
                // or onAdFailed opens home.
                handler.removeCallbacksAndMessages(null);
                Log.i(CUSTOM_AD, "SplashActivity onAdLoaded");
                if (interstitialAd != null) {
                    interstitialAd.showAd();
                }
            }
        });

        // Called only after the listener is attached, so every callback from this load reaches the
        // handlers above.
        interstitialAd.loadAd(AdConfig.remoteSplashInterAdOnOff,
                AdConfig.interstitialStartEnd,
                AdConfig.backInterstitial);
    }

    /**
     * finish removes the splash from the back stack, so Back from home does not return here, and
     * its onDestroy clears any pending timeout.
     */
    public final void openHomeActivity() {
        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

}
