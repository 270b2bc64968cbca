// Stand-in for the VPN SDK's result callback (the SDK is not served).
package callbacks;

import exceptions.VpnException;

public interface Callback<T> {
    void success(T result);

    void failure(VpnException e);
}
