/*
 * Sets up app-wide state at process start: keeps a static instance, creates a notification
 * channel, builds the VPN SDK client with its connecting notification, and initializes mobile ads.
 * It also fetches Firebase remote config on demand, using static flags in AdConfig. getConfigValue
 * returns an empty string while a fetch is pending or still needed, and the fetched value after
 * that.
 */
package com.valtavo.unblock.proxyfree.application;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDexApplication;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.google.firebase.FirebaseApp;
import com.valtavo.unblock.proxyfree.R;
import com.valtavo.unblock.proxyfree.customads.AppOpenManager;

import ads.MobileAds;

import ads2.AdConfig;

import initialization.InitializationStatus;
import initialization.OnInitializationCompleteListener;

import androidx.multidex.MultiDex;

import remoteconfig.RemoteConfigClient;
import remoteconfig.RemoteConfigSettings;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class MyApplication extends MultiDexApplication {
    /**
     * Set in onCreate; getInstance returns null before that runs.
     */
    public static MyApplication instance;
    public static String privacyPolicyUrl = "https://privacy.example/policy";
    /**
     * Client returned by UnifiedSDK.getInstance in initVpnSdk.
     */
    public UnifiedSDK vpnClient;
    /**
     * Assigned in fetchRemoteConfig; until then getConfigValue returns an empty string for every
     * key.
     */
    public RemoteConfigClient remoteConfig;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // VPN setup runs before the ads SDK is initialized; the empty completion listener means
        // nothing waits for ads to be ready.
        initVpnSdk();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
    }
    public final void createNotificationChannel() {

        // Create the NotificationChannel, but only on API 26+
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "SPY VPN";
            String description = "VPN notification";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("CHANNEL_ID_APP", name, importance);
            channel.setDescription(description);
            // Register the channel with the system
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
        }
   }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public void initVpnSdk() {
        // The channel is created first because the notification config built below refers to
        // CHANNEL_ID_APP.
        createNotificationChannel();

        vpnClient = UnifiedSDK.getInstance(ClientInfo.newBuilder()
                .baseUrl("https://d2isj403unfbyl.cloudfront.net")
                .carrierId("YOUR_CARRIER_ID")
                .build(), UnifiedSDKConfig.newBuilder()
                .b(false).build());
        UnifiedSDK.update(NotificationConfig.newBuilder()
                .title(MyApplication.this.getResources().getString(R.string.app_name))
                .inConnecting(getResources().getString(R.string.app_name),getResources().getString(R.string.state_connecting))
                .smallIconId(R.drawable.icon)
                .channelId("CHANNEL_ID_APP")
                .build());

    }

    /**
     * Returns an empty string in two cases: a fetch is in progress, or a fetch is needed, in which
     * case this call starts it. Only when neither flag is set is the key read, and only if
     * remoteConfig exists.
     */
    public String getConfigValue(Activity activity, String key) {
        if (AdConfig.isFetchingRemoteConfig)
            return "";
        else if (AdConfig.shouldFetchRemoteConfig) {
            fetchRemoteConfig(activity);
            return "";
        }
        return remoteConfig != null ? remoteConfig.getString(key) : "";
    }

    public void initAppOpenManager()
    {
        new AppOpenManager(MyApplication.getInstance());
    }

    /**
     * isFetchingRemoteConfig is set before fetchAndActivate and cleared on completion. Success
     * sets isRemoteConfigFetched and clears shouldFetchRemoteConfig; failure does the reverse, so
     * the next getConfigValue call retries the fetch.
     */
    public void fetchRemoteConfig(Activity activity){
        FirebaseApp.initializeApp(activity);

        MyApplication.getInstance().remoteConfig = RemoteConfigClient.getInstance();
        RemoteConfigSettings remoteConfigSetting = new RemoteConfigSettings.RemoteConfigSettingsBuilder()
                .setMinimumFetchIntervalInSeconds(2L).build();
        MyApplication.getInstance().remoteConfig.setConfigSettingsAsync(remoteConfigSetting);
        AdConfig.isFetchingRemoteConfig = true;
        // The listener is not bound to the activity, so it runs and clears isFetchingRemoteConfig
        // even if the activity stops first.
        MyApplication.getInstance().remoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            AdConfig.isRemoteConfigFetched = true;
                            AdConfig.shouldFetchRemoteConfig = false;
                        } else {
                            AdConfig.isRemoteConfigFetched = false;
                            AdConfig.shouldFetchRemoteConfig = true;
                        }
                        AdConfig.isFetchingRemoteConfig = false;
                    }
                });
    }

}
