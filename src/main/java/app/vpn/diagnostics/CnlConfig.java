/*
 * Holds one CNL entry parsed by Gson from JSON, with each field filled from the key named in its
 * @SerializedName. The fields are public and the getters only return them. hasNoFilters tells
 * whether the entry restricts by neither SSID nor BSSID, and toString prints every field for
 * logging.
 */
package app.vpn.diagnostics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CnlConfig {

    @SerializedName("type")
    public String type;

    @SerializedName("ssid")
    public List<String> ssid;

    @SerializedName("bssid")
    public List<String> bssid;

    @SerializedName("action")
    public String action;

    @SerializedName("authorized")
    public String authorized;


    public String getType() {
        return type;
    }

    public List<String> getSsid() {
        return ssid;
    }

    public List<String> getBssid() {
        return bssid;
    }

    public String getAction() {
        return action;
    }

    public String getAuthorized() {
        return authorized;
    }

    /**
     * Check if this CNL entry has no SSID or BSSID filters:
     * both lists are empty or contain only an empty string.
     */
    public boolean hasNoFilters() {
        // A list holding one empty string counts as empty. So ssid [""] with bssid [] gives true,
        // and ssid ["home"] gives false. Both lists must be non-null here.
        boolean ssidEmpty = ssid.isEmpty() || (ssid.size() == 1 && "".equals(ssid.get(0)));
        return ssidEmpty && (bssid.isEmpty() || (bssid.size() == 1 && "".equals(bssid.get(0))));
    }

    @Override
    public String toString() {
        return "CNLConfig{" +
                "type='" + type + '\'' +
                ", ssid=" + ssid +
                ", bssid=" + bssid +
                ", action='" + action + '\'' +
                ", authorized='" + authorized + '\'' +
                '}';
    }
}
