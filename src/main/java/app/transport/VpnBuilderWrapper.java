/*
 * Fluent wrapper over VpnService.Builder. Each setter forwards to the builder and returns this
 * wrapper so calls can be chained. getBuilder exposes the underlying builder for calls that are
 * not wrapped here.
 */
package app.transport;

import android.app.PendingIntent;
import android.net.Network;
import android.net.VpnService;
import android.os.Build;

public class VpnBuilderWrapper {

    public final VpnService.Builder builder;

    public VpnBuilderWrapper(VpnService.Builder builder) {
        this.builder = builder;
    }

    public VpnBuilderWrapper addAddress(String address, int prefixLength) {
        builder.addAddress(address, prefixLength);
        return this;
    }

    public VpnBuilderWrapper addDnsServer(String address) {
        builder.addDnsServer(address);
        return this;
    }

    public VpnBuilderWrapper addRoute(String address, int prefixLength) {
        builder.addRoute(address, prefixLength);
        return this;
    }

    public VpnBuilderWrapper addSearchDomain(String domain) {
        builder.addSearchDomain(domain);
        return this;
    }

    public VpnService.Builder getBuilder() {
        return builder;
    }

    public VpnBuilderWrapper setConfigureIntent(PendingIntent intent) {
        builder.setConfigureIntent(intent);
        return this;
    }

    public VpnBuilderWrapper setMtu(int mtu) {
        builder.setMtu(mtu);
        return this;
    }

    public VpnBuilderWrapper setUnderlyingNetworks(Network[] networks) {
        // VpnService.Builder.setUnderlyingNetworks exists only from API 22 (LOLLIPOP_MR1). On
        // older devices the call is skipped and the wrapper is returned without changes.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            builder.setUnderlyingNetworks(networks);
        }
        return this;
    }

}
