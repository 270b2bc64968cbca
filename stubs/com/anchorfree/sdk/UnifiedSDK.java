// Stand-in for the VPN SDK's entry point (the SDK is not served): one instance, state listeners,
// the current VPN state and the notification settings. Callbacks come on the main looper.
package com.anchorfree.sdk;

import android.os.Handler;
import android.os.Looper;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import java.util.ArrayList;

import callbacks.Callback;
import callbacks.VpnStateListener;

public class UnifiedSDK {
    static g0_2 instance;
    static NotificationConfig notificationConfig;

    /** Makes the instance. */
    public static g0_2 c(ClientInfo info, UnifiedSDKConfig config) {
        instance = new g0_2(info, config);
        return instance;
    }

    /** The instance. */
    public static g0_2 b() {
        return instance;
    }

    /** Adds a state listener. */
    public static void a(VpnStateListener listener) {
        if (!instance.listeners.contains(listener)) instance.listeners.add(listener);
    }

    /** Reports the current state. */
    public static void f(Callback<VPNState> callback) {
        VPNState state = instance.vpn.state;
        post(() -> callback.success(state));
    }

    /** Keeps the notification settings. */
    public static void g(NotificationConfig config) {
        notificationConfig = config;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void setState(VPNState state) {
        instance.vpn.state = state;
        for (VpnStateListener l : new ArrayList<>(instance.listeners)) post(() -> l.vpnStateChanged(state));
    }
}
