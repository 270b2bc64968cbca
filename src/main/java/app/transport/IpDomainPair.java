/*
 * Immutable pair of a server IP string and a domain string. It can be sent through a Parcel,
 * turned into JSON, and used as a key in hash-based collections. The parcel constructor and
 * writeToParcel both use the order ip then domain, and equals and hashCode compare both fields.
 */
package app.transport;

import android.os.Parcel;
import android.os.Parcelable;

import util.ParcelUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class IpDomainPair implements Parcelable {
    public final String domain;
    public final String ip;

    public static final Parcelable.Creator<IpDomainPair> CREATOR = new Parcelable.Creator<IpDomainPair>() {
        public IpDomainPair createFromParcel(Parcel in) {
            return new IpDomainPair(in);
        }

        public IpDomainPair[] newArray(int size) {
            return new IpDomainPair[size];
        }
    };

    public IpDomainPair(Parcel in) {
        // The read order must match writeToParcel, ip first and then domain, or the two values
        // come back swapped.
        ip = ParcelUtils.checkNotNull(in.readString());
        domain = ParcelUtils.checkNotNull(in.readString());
    }

    public IpDomainPair(String ip, String domain) {
        this.ip = ip;
        this.domain = domain;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // A JSONException from put is swallowed, so the caller still gets an object, possibly
        // without one of the two keys.
        try {
            json.put("server_domain", domain);
            json.put("server_ip", getIp());
        } catch (JSONException e) {
            // skip
        }
        return json;
    }

    public String getIp() {
        return this.ip;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || IpDomainPair.class != o.getClass()) return false;

        IpDomainPair that = (IpDomainPair) o;

        return this.ip.equals(that.ip) && this.domain.equals(that.domain);
    }

    public int hashCode() {
        // Example: an ip hash of 5 and a domain hash of 7 give 31*5+7 = 162.
        int result = this.ip.hashCode();
        result = 31 * result + this.domain.hashCode();
        return result;
    }

    public String toString() {
        return "IpDomainPair{ip=\'" + this.ip + '\'' + ", domain=\'" + this.domain + '\'' + '}';
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ip);
        dest.writeString(this.domain);
    }
}
