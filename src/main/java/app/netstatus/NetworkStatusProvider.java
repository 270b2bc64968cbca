/*
 * Builds NetworkStatus snapshots from the system Wi‑Fi and connectivity services. The factory
 * picks a concrete subclass by platform level. The shared getNetworkStatus takes SSID, BSSID and
 * security from the Wi‑Fi connection info, and the connection kind from the active network. Each
 * subclass decides how security is determined. Either service may be null, and a missing source
 * leaves its fields at their defaults.
 */
package app.netstatus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.annotation.Nullable;

import com.anchorfree.sdk.m_2;

import logging.Logger;

import tracking.Tracker;

import java.util.concurrent.Executors;

public abstract class NetworkStatusProvider {

    public static final Logger LOG = Logger.get("NetworkStatusProvider");

    public final WifiManager wifiManager;
    public final ConnectivityManager connectivityManager;

    public NetworkStatusProvider(WifiManager wifiManager, ConnectivityManager connectivityManager) {
        this.wifiManager = wifiManager;
        this.connectivityManager = connectivityManager;
    }

    @SuppressLint("WifiManagerPotentialLeak")
    public static NetworkStatusProvider create(Context context, m_2 config, Tracker tracker) {
        WifiManager wifiManager = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE));
        ConnectivityManager connectivityManager =
                ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new Api29NetworkStatusProvider(
                    context, wifiManager, connectivityManager, config, tracker,
                    Executors.newSingleThreadScheduledExecutor());
        } else {
            return new WifiStatusProvider(wifiManager, connectivityManager);
        }
    }

    @SuppressLint("MissingPermission")
    public synchronized NetworkStatus getNetworkStatus() {

        NetworkStatus.ConnectionType connectionType = NetworkStatus.ConnectionType.NONE;
        String ssid = "";
        String bssid = "";
        NetworkStatus.SecurityType securityType = NetworkStatus.SecurityType.UNKNOWN;

        WifiInfo wifiInfo = wifiManager != null ?
                wifiManager.getConnectionInfo() :
                null;

        if (wifiInfo != null) {

            NetworkInfo.DetailedState detailedState =
                    WifiInfo.getDetailedStateOf(wifiInfo.getSupplicantState());

            // OBTAINING_IPADDR also counts, so Wi‑Fi details appear while an address is still
            // being assigned. Any other supplicant state leaves them empty.
            if (detailedState == NetworkInfo.DetailedState.CONNECTED ||
                    detailedState == NetworkInfo.DetailedState.OBTAINING_IPADDR) {

                ssid = stripQuotes(wifiInfo.getSSID());
                bssid = stripQuotes(wifiInfo.getBSSID());

                securityType = getSecurityType(wifiInfo);
            }
        }

        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null && info.isConnectedOrConnecting()) {
                // Any network type other than these three leaves connectionType at NONE, even
                // though a network is connected.
                switch (info.getType()) {
                    case ConnectivityManager.TYPE_MOBILE:
                        connectionType = NetworkStatus.ConnectionType.MOBILE;
                        break;
                    case ConnectivityManager.TYPE_WIFI:
                        connectionType = NetworkStatus.ConnectionType.WIFI;
                        break;
                    case ConnectivityManager.TYPE_ETHERNET:
                        connectionType = NetworkStatus.ConnectionType.LAN;
                        break;
                }
            }
        }

        return new NetworkStatus(connectionType, ssid, bssid, securityType);
    }

    // Removes all double quotes; null becomes an empty string.
    public String stripQuotes(@Nullable String maybeQuoted) {
        if (maybeQuoted != null) {
            return maybeQuoted.replace("\"", "");
        } else {
            return "";
        }
    }

    @SuppressLint("MissingPermission")
    public abstract NetworkStatus.SecurityType getSecurityType(WifiInfo wifiInfo);
}
