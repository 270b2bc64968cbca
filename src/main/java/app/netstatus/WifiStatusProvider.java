/*
 * Security lookup used below API 29. It finds the connected network among the device's saved
 * configurations and classifies it by its allowed key management.
 */
package app.netstatus;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

public class WifiStatusProvider extends NetworkStatusProvider {

    public WifiStatusProvider(WifiManager wifiManager, ConnectivityManager connectivityManager) {
        super(wifiManager, connectivityManager);
    }

    // Looks up the connected network among the configured ones and checks its key management.
    @Override
    @SuppressLint("MissingPermission")
    public NetworkStatus.SecurityType getSecurityType(WifiInfo wifiInfo) {
        // Without a Wi‑Fi manager there is nothing to look up, so security stays UNKNOWN.
        if (wifiManager == null) {
            return NetworkStatus.SecurityType.UNKNOWN;
        }

        List<WifiConfiguration> wifiConfigurations = wifiManager.getConfiguredNetworks();
        if (wifiConfigurations != null) {
            for (WifiConfiguration wifiConfiguration : wifiConfigurations) {
                int networkId = wifiInfo.getNetworkId();
                // The first configuration whose id matches decides the result. Key management NONE
                // counts as OPEN and anything else as SECURE. No match, or a null configuration
                // list, gives UNKNOWN.
                if (networkId == wifiConfiguration.networkId) {
                    if (wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE)) {
                        return NetworkStatus.SecurityType.OPEN;
                    } else {
                        return NetworkStatus.SecurityType.SECURE;
                    }
                }
            }
        }
        return NetworkStatus.SecurityType.UNKNOWN;
    }
}
