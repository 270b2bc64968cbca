// Stand-in for a parsed IP address under the SDK's shortened name; hands on to the ipaddress library.
package za;

import inet.ipaddr.IPAddress;

public class s_2 {
    final IPAddress address;

    s_2(IPAddress address) {
        this.address = address;
    }

    public boolean K0() {
        return address != null && address.isIPv4();
    }

    public boolean L0() {
        return address != null && address.isIPv6();
    }
}
