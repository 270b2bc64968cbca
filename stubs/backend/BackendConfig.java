// Stand-in for the SDK's backend config: what BackendConfigBuilder was given.
package backend;

import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.celpher.PartnerCelpher;
import com.anchorfree.sdk.CarrierSettings;
import com.anchorfree.sdk.HttpRequestFactory;

import info.ServiceInfoProvider;
import network.NetworkClient;
import transport.TransportComponent;

public class BackendConfig {
    public HttpRequestFactory requestFactory;
    public CarrierSettings carrierSettings;
    public ClientInfo clientInfo;
    public ServiceInfoProvider serviceInfoProvider;
    public Context context;
    public String sdkVersion;
    public String userAgent;
    public NetworkClient networkClient;
    public TransportComponent transportComponent;
    public PartnerCelpher cipher;
}
