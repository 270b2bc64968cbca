// Stand-in for the IP address parser under the SDK's shortened name; hands on to the ipaddress library.
package za;

import inet.ipaddr.IPAddressString;

public class k0_2 extends IPAddressString {
    public k0_2(String ip) {
        super(ip);
    }

    /** The parsed address (none for text that is no address). */
    public s_2 z() {
        return new s_2(getAddress());
    }
}
