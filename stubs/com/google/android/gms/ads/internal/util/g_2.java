// Stand-in for the ad SDK's internal ad utility
package com.google.android.gms.ads.internal.util;

import ads.AdLog;
import ads.SafeHandler;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebSettings;
import java.util.HashMap;
import java.util.Map;

public final class g_2 {
    public static final SafeHandler i = new SafeHandler(Looper.getMainLooper());
    public static boolean networkAvailable;
    public final Object lock = new Object();
    public String userAgent;

    /** The app id from the manifest's meta-data, or null. */
    public static String d0(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void p(Context context, Throwable t) {
        AdLog.error("Crash reported", t);
    }

    public static void R(boolean available) {
        networkAvailable = available;
    }

    /** The URI's query parameters. */
    public static Map<String, String> s(Uri uri) {
        Map<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) params.put(name, uri.getQueryParameter(name));
        return params;
    }

    public static void o(Context context, String url, String content) {
        AdLog.info("Received from " + url + ": " + content);
    }

    public static Object K(g_2 utils) {
        return utils.lock;
    }

    public static void Q(g_2 utils, String userAgent) {
        utils.userAgent = userAgent;
    }

    public static String v(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }
}
