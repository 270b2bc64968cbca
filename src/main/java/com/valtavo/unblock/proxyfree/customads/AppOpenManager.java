package com.valtavo.unblock.proxyfree.customads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.valtavo.unblock.proxyfree.application.MyApplication;

import ads2.AdConfig;
import ads2.ExitAdManager;
import adsdk.AdLoadError;
import adsdk.FullScreenAd;

/**
 * Shows an app-open ad over the current activity each time the process comes to the foreground (its lifecycle
 * adapter calls onStart), unless disabled or told to skip the next start. The newest manager replaces the last.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static boolean appOpenEnabled = true;
    public static boolean skipNextAppOpen = false;
    private static AppOpenManager current;
    private Activity activity;

    public AppOpenManager(MyApplication application) {
        appOpenEnabled = true;
        if (current != null) {
            application.unregisterActivityLifecycleCallbacks(current);
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(current);
        }
        current = this;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void onStart() {
        if (skipNextAppOpen) {
            skipNextAppOpen = false;
            return;
        }
        if (appOpenEnabled && activity != null && ExitAdManager.adsOn(activity, AdConfig.remoteAppOpenAdOnOff)) {
            load(activity, false);
        }
    }

    private void load(Activity on, boolean fallback) {
        FullScreenAd.load(on, ExitAdManager.value(on, fallback ? AdConfig.backAppOpen : AdConfig.appOpen),
                new AdConfig().createAdRequest(), new FullScreenAd.LoadCallback() {
                    @Override
                    public void onAdLoaded(FullScreenAd ad) {
                        ad.show(on, new FullScreenAd.ShowCallback() {});
                    }

                    @Override
                    public void onAdFailedToLoad(AdLoadError error) {
                        if (!fallback) load(on, true);
                    }
                });
    }

    @Override public void onActivityStarted(Activity a) { activity = a; }
    @Override public void onActivityResumed(Activity a) { activity = a; }
    @Override public void onActivityDestroyed(Activity a) { if (activity == a) activity = null; }
    @Override public void onActivityCreated(Activity a, Bundle state) {}
    @Override public void onActivityPaused(Activity a) {}
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, Bundle state) {}
}
