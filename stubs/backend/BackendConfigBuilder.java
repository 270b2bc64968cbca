// Stand-in for the SDK's backend config builder.
package backend;

import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.celpher.PartnerCelpher;
import com.anchorfree.sdk.CarrierSettings;
import com.anchorfree.sdk.HttpRequestFactory;

import info.ServiceInfoProvider;
import network.NetworkClient;
import transport.TransportComponent;

public class BackendConfigBuilder {
    final BackendConfig c = new BackendConfig();

    public BackendConfigBuilder requestFactory(HttpRequestFactory v) { c.requestFactory = v; return this; }

    public BackendConfigBuilder carrierSettings(CarrierSettings v) { c.carrierSettings = v; return this; }

    public BackendConfigBuilder clientInfo(ClientInfo v) { c.clientInfo = v; return this; }

    public BackendConfigBuilder serviceInfoProvider(ServiceInfoProvider v) { c.serviceInfoProvider = v; return this; }

    public BackendConfigBuilder context(Context v) { c.context = v; return this; }

    public BackendConfigBuilder sdkVersion(String v) { c.sdkVersion = v; return this; }

    public BackendConfigBuilder userAgent(String v) { c.userAgent = v; return this; }

    public BackendConfigBuilder networkClient(NetworkClient v) { c.networkClient = v; return this; }

    public BackendConfigBuilder transportComponent(TransportComponent v) { c.transportComponent = v; return this; }

    public BackendConfigBuilder cipher(PartnerCelpher v) { c.cipher = v; return this; }

    public BackendConfig build() {
        return c;
    }
}
