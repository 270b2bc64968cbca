/*
 * Fakes a connected Wi-Fi network through Robolectric shadows and checks what
 * NetworkStatusProvider and WifiStatusProvider report. The type comes from the active network
 * info, and the SSID and BSSID from the connection info. Security is first taken from the scan
 * result whose BSSID matches. It is then checked again after the connection points at a saved open
 * network configuration.
 */
package app.netstatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkStatusProviderTest {
    @Test
    public void reportsTypeSsidAndSecurityFromTheDevice() {
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wifi = context.getSystemService(WifiManager.class);
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // Makes the active network a connected Wi-Fi network, which the provider reports as
        // ConnectionType.WIFI.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("home");
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifi).setConnectionInfo(info);
        ScanResult scan = new ScanResult();
        scan.BSSID = "02:00:00:00:00:01";
        scan.capabilities = "[WPA2-PSK-CCMP][ESS]";
        // The scan result matches the connection by BSSID, and its WPA2-PSK capability makes the
        // expected security SECURE.
        shadowOf(wifi).setScanResults(Collections.singletonList(scan));
        assertEquals(new NetworkStatus(NetworkStatus.ConnectionType.WIFI, "home", "02:00:00:00:00:01", NetworkStatus.SecurityType.SECURE),
                NetworkStatusProvider.create(context, null, null).getNetworkStatus());

        WifiConfiguration open = new WifiConfiguration();
        open.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        // addNetwork returns an id, and pointing the connection at that saved configuration with
        // key management NONE is what the next assert depends on.
        shadowOf(info).setNetworkId(wifi.addNetwork(open));
        // The result is expected to be OPEN even though the matching scan result still advertises
        // WPA2.
        assertEquals(NetworkStatus.SecurityType.OPEN, new WifiStatusProvider(wifi, connectivity).getNetworkStatus().getSecurity());
    }
}
