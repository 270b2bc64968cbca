/*
 * Connectivity callback that calls g_2.R with true when a network becomes available and with false
 * when one is lost. Each call holds the lock on the g_2 class, so these updates are serialized
 * with any other code that locks that class.
 */
package app.ads.bridge;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public NetworkStateCallback(com.google.android.gms.ads.internal.util.g_2 utils) {
    }

    @Override
    public final void onAvailable(Network network) {
        synchronized (com.google.android.gms.ads.internal.util.g_2.class) {
            com.google.android.gms.ads.internal.util.g_2.R(true);
        }
    }

    @Override
    public final void onLost(Network network) {
        synchronized (com.google.android.gms.ads.internal.util.g_2.class) {
            com.google.android.gms.ads.internal.util.g_2.R(false);
        }
    }
}
