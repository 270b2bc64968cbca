// Stand-in for the SDK's backend config: what BackendConfigBuilder was given.
package backend;

import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.celpher.PartnerCelpher;
import com.anchorfree.sdk.a_2;
import com.anchorfree.sdk.j_2;

import info.ServiceInfoProvider;
import network.NetworkClient;
import transport.TransportComponent;

public class BackendConfig {
    public j_2 requestFactory;
    public a_2 carrierSettings;
    public ClientInfo clientInfo;
    public ServiceInfoProvider serviceInfoProvider;
    public Context context;
    public String sdkVersion;
    public String userAgent;
    public NetworkClient networkClient;
    public TransportComponent transportComponent;
    public PartnerCelpher cipher;
}
