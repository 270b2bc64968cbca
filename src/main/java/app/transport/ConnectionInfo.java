/*
 * A domain paired with a list of IP addresses, parcelable so it can be passed through a Parcel.
 * Both constructors copy the entries into the object's own list. getEntries expands the list into
 * one IpDomainPair per address.
 */
package app.transport;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ConnectionInfo implements Parcelable {

    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new Parcelable.Creator<ConnectionInfo>() {
        @Override
        public ConnectionInfo createFromParcel(Parcel in) {
            return new ConnectionInfo(in);
        }

        @Override
        public ConnectionInfo[] newArray(int size) {
            return new ConnectionInfo[size];
        }
    };
    public final String domain;
    public final List<String> ips = new ArrayList<>();

    /**
     * Reads the fields in the order writeToParcel writes them: the domain string, then the string
     * list.
     */
    public ConnectionInfo(Parcel in) {
        this.domain = in.readString();
        this.ips.addAll(in.createStringArrayList());
    }

    public ConnectionInfo(String domain, List<String> ips) {
        this.domain = domain;
        this.ips.addAll(ips);
    }

    public String getFirstIp() {
        // Returns an empty string rather than null when no address is stored.
        return ips.isEmpty() ? "" : ips.get(0);
    }

    public List<IpDomainPair> getEntries() {
        List<IpDomainPair> entries = new ArrayList<>(ips.size());
        for (String ip : ips) {
            entries.add(new IpDomainPair(ip, domain));
        }
        // With no addresses but a non-empty domain, one pair with an empty IP preserves the
        // domain. For example, domain "a.com" with no IPs gives one pair ("", "a.com"), while an
        // empty domain with no IPs gives an empty list.
        if (entries.isEmpty() && domain.length() != 0) {
            entries.add(new IpDomainPair("", domain));
        }
        return entries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ConnectionInfo.class != o.getClass()) return false;

        ConnectionInfo that = (ConnectionInfo) o;
        return domain.equals(that.domain)
                && ips.equals(that.ips);
    }

    @Override
    public int hashCode() {
        int result = domain.hashCode();
        result = 31 * result + ips.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ConnectionInfo{" +
                "domain='" + domain + '\'' +
                ", ips=" + ips +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(domain);
        dest.writeStringList(ips);
    }
}
