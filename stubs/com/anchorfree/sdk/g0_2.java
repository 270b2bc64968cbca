// Stand-in for the VPN SDK instance (the SDK is not served): a() is the VPN, b() the backend.
// The backend signs in and lists the countries read from the JSON file that the system property
// "vpnsdk.countries" names (default: the countries.json beside this file); no network.
package com.anchorfree.sdk;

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

public class g0_2 {
    final ClientInfo clientInfo;
    final UnifiedSDKConfig config;
    final Vpn vpn = new Vpn();
    final Backend backend = new Backend();
    final List<VpnStateListener> listeners = new ArrayList<>();
    User user;

    g0_2(ClientInfo clientInfo, UnifiedSDKConfig config) {
        this.clientInfo = clientInfo;
        this.config = config;
    }

    public Vpn a() {
        return vpn;
    }

    public Backend b() {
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

        /** Starts a session. */
        public void a(SessionConfig config, CompletableCallback callback) {
            if (user == null) {
                UnifiedSDK.post(() -> callback.error(new PartnerApiException("NOT_AUTHORIZED")));
                return;
            }
            session = config;
            UnifiedSDK.setState(VPNState.CONNECTING_VPN);
            UnifiedSDK.setState(VPNState.CONNECTED);
            UnifiedSDK.post(callback::complete);
        }

        /** Stops the session. */
        public void b(String reason, CompletableCallback callback) {
            session = null;
            UnifiedSDK.setState(VPNState.IDLE);
            UnifiedSDK.post(callback::complete);
        }
    }

    public class Backend {
        /** Whether signed in. */
        public void a(Callback<Boolean> callback) {
            boolean signedIn = user != null;
            UnifiedSDK.post(() -> callback.success(signedIn));
        }

        /** Lists the countries. */
        public void c(Callback<AvailableCountries> callback) {
            if (user == null) {
                UnifiedSDK.post(() -> callback.failure(new PartnerApiException("NOT_AUTHORIZED")));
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
                UnifiedSDK.post(() -> callback.success(new AvailableCountries(countries)));
            } catch (Exception e) {
                UnifiedSDK.post(() -> callback.failure(new NetworkRelatedException("Cannot read " + path, e)));
            }
        }

        /** Signs in. */
        public void d(AuthMethod method, Callback<User> callback) {
            user = new User(method.getType() + ":" + clientInfo.getCarrierId());
            User signedIn = user;
            UnifiedSDK.post(() -> callback.success(signedIn));
        }
    }
}
