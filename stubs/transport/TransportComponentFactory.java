// Stand-in for the SDK's transport component factory, handed in by callers (the SDK is not served).
package transport;

import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;
public interface TransportComponentFactory {
    TransportComponent create(Context context, ClientInfo clientInfo);
}
