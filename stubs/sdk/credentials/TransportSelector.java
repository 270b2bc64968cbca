// Stand-in for the SDK's transport selector, handed in by callers (the SDK is not served).
package sdk.credentials;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.x_2;

import bolts.Task;

public interface TransportSelector {
    Task<TransportHolder> select(String transportId, ClientInfo clientInfo, x_2 settings);
}
