/*
 * Immutable snapshot of the device's network: the connection kind, the Wi‑Fi SSID and BSSID, and a
 * security class. Equality and hashing cover all four fields, so two snapshots compare by value.
 * The enum fields are compared by identity and the string fields by content.
 */
package app.netstatus;

import androidx.annotation.NonNull;

public class NetworkStatus {

    @NonNull
    public final ConnectionType type;
    @NonNull
    public final String ssid;
    @NonNull
    public final String bssid;
    @NonNull
    public final SecurityType security;

    public NetworkStatus(@NonNull ConnectionType type,
                         @NonNull String ssid,
                         @NonNull String bssid,
                         @NonNull SecurityType security) {
        this.type = type;
        this.ssid = ssid;
        this.bssid = bssid;
        this.security = security;
    }

    @NonNull
    public String getBssid() {
        return bssid;
    }

    @NonNull
    public SecurityType getSecurity() {
        return security;
    }

    @NonNull
    public String getSsid() {
        return ssid;
    }

    @NonNull
    public ConnectionType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class check is used rather than instanceof, so a subclass instance never equals
        // a plain NetworkStatus.
        if (o == null || NetworkStatus.class != o.getClass()) return false;

        NetworkStatus status = (NetworkStatus) o;
        return type == status.type
                && ssid.equals(status.ssid)
                && bssid.equals(status.bssid)
                && security == status.security;
    }

    @Override
    public int hashCode() {
        // Combines the four fields that equals compares with the usual multiplier of 31, which
        // keeps hashCode consistent with equals.
        int result = type.hashCode();
        result = 31 * result + ssid.hashCode();
        result = 31 * result + bssid.hashCode();
        result = 31 * result + security.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "NetworkStatus{" +
                "type=" + type +
                ", ssid='" + ssid + '\'' +
                ", bssid='" + bssid + '\'' +
                ", security=" + security +
                '}';
    }

    /**
     * NONE is also what the provider reports when there is no active network or when the active
     * network's type is not mapped.
     */
    public enum ConnectionType {
        NONE, WIFI, MOBILE, LAN
    }

    /**
     * UNKNOWN is the default when Wi‑Fi is not connected or the subclass cannot classify the
     * network.
     */
    public enum SecurityType {
        UNKNOWN, OPEN, SECURE
    }
}
