// Stand-in for the SDK's Android 10+ network-status provider: Wi-Fi security from the scan result of the connected access point.
package app.netstatus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.anchorfree.sdk.m_2;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import tracking.Tracker;

public class Api29NetworkStatusProvider extends NetworkStatusProvider {
    public Api29NetworkStatusProvider(Context context, WifiManager wifiManager, ConnectivityManager connectivityManager,
                                      m_2 config, Tracker tracker, ScheduledExecutorService executor) {
        super(wifiManager, connectivityManager);
    }

    @Override
    @SuppressLint("MissingPermission")
    public NetworkStatus.SecurityType getSecurityType(WifiInfo wifiInfo) {
        List<ScanResult> results = wifiManager == null ? null : wifiManager.getScanResults();
        if (results != null) {
            for (ScanResult r : results) {
                if (r.BSSID != null && r.BSSID.equals(wifiInfo.getBSSID())) {
                    return String.valueOf(r.capabilities).matches(".*(WEP|WPA|RSN).*")
                            ? NetworkStatus.SecurityType.SECURE : NetworkStatus.SecurityType.OPEN;
                }
            }
        }
        return NetworkStatus.SecurityType.UNKNOWN;
    }
}
