// Stand-in for the VPN SDK's completion callback (the SDK is not served).
package callbacks;

import exceptions.VpnException;

public interface CompletableCallback {
    void complete();

    void error(VpnException e);
}
