// Stand-in for the VPN SDK's entry point (the SDK is not served): one instance whose getVPN() is the
// VPN and getBackend() the backend, state listeners, the current VPN state and the notification
// settings. Callbacks come on the main looper. The backend signs in and lists the countries read
// from the JSON file that the system property "vpnsdk.countries" names (default: the countries.json
// beside this file); no network.
package com.anchorfree.sdk;

import android.os.Handler;
import android.os.Looper;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import auth.AuthMethod;
import callbacks.Callback;
import callbacks.CompletableCallback;
import callbacks.VpnStateListener;
import data.Country;
import exceptions.NetworkRelatedException;
import model.User;
import response.AvailableCountries;

public class UnifiedSDK {
    static UnifiedSDK instance;
    static NotificationConfig notificationConfig;

    final ClientInfo clientInfo;
    final UnifiedSDKConfig config;
    final Vpn vpn = new Vpn();
    final Backend backend = new Backend();
    final List<VpnStateListener> listeners = new ArrayList<>();
    User user;

    UnifiedSDK(ClientInfo clientInfo, UnifiedSDKConfig config) {
        this.clientInfo = clientInfo;
        this.config = config;
    }

    /** Makes the instance. */
    public static UnifiedSDK getInstance(ClientInfo info, UnifiedSDKConfig config) {
        instance = new UnifiedSDK(info, config);
        return instance;
    }

    /** The instance. */
    public static UnifiedSDK getInstance() {
        return instance;
    }

    public static void addVpnStateListener(VpnStateListener listener) {
        if (!instance.listeners.contains(listener)) instance.listeners.add(listener);
    }

    /** Reports the current state. */
    public static void getVpnState(Callback<VPNState> callback) {
        VPNState state = instance.vpn.state;
        post(() -> callback.success(state));
    }

    /** Keeps the notification settings. */
    public static void update(NotificationConfig config) {
        notificationConfig = config;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void setState(VPNState state) {
        instance.vpn.state = state;
        for (VpnStateListener l : new ArrayList<>(instance.listeners)) post(() -> l.vpnStateChanged(state));
    }

    public Vpn getVPN() {
        return vpn;
    }

    public Backend getBackend() {
        return backend;
    }

    public class Vpn {
        VPNState state = VPNState.IDLE;
        SessionConfig session;

        public VPNState getState() {
            return state;
        }

        public SessionConfig getSession() {
            return session;
        }

        /**
         * The state passes CONNECTING_VPN and lands on CONNECTED at once with no tunnel set up,
         * unlike the SDK, whose start completes only once the VPN connection is up.
         */
        public void start(SessionConfig config, CompletableCallback callback) {
            if (user == null) {
                post(() -> callback.error(new PartnerApiException("NOT_AUTHORIZED")));
                return;
            }
            session = config;
            setState(VPNState.CONNECTING_VPN);
            setState(VPNState.CONNECTED);
            post(callback::complete);
        }

        public void stop(String reason, CompletableCallback callback) {
            session = null;
            setState(VPNState.IDLE);
            post(callback::complete);
        }
    }

    public class Backend {
        public void isLoggedIn(Callback<Boolean> callback) {
            boolean signedIn = user != null;
            post(() -> callback.success(signedIn));
        }

        /** Lists the countries. */
        public void countries(Callback<AvailableCountries> callback) {
            if (user == null) {
                post(() -> callback.failure(new PartnerApiException("NOT_AUTHORIZED")));
                return;
            }
            String path = System.getProperty("vpnsdk.countries", "stubs/com/anchorfree/sdk/countries.json");
            try {
                JSONArray list = new JSONObject(new String(Files.readAllBytes(Paths.get(path)),
                        StandardCharsets.UTF_8)).getJSONArray("countries");
                List<Country> countries = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    countries.add(new Country(list.getJSONObject(i).getString("country")));
                }
                post(() -> callback.success(new AvailableCountries(countries)));
            } catch (Exception e) {
                post(() -> callback.failure(new NetworkRelatedException("Cannot read " + path, e)));
            }
        }

        /**
         * Any method signs in at once and this never fails, unlike the SDK's login, a backend call
         * that can fail.
         */
        public void login(AuthMethod method, Callback<User> callback) {
            user = new User(method.getType() + ":" + clientInfo.getCarrierId());
            User signedIn = user;
            post(() -> callback.success(signedIn));
        }
    }
}
