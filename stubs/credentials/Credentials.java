// Stand-in for the SDK's VPN credentials: the transport config and the extras added for it.
package credentials;

import android.os.Bundle;

public class Credentials {
    public Bundle customParams = new Bundle();
    public Bundle trackingData = new Bundle();
    public String config;
}
