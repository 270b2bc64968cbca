// Stand-in for the analytics connector's hub (handed in by the caller)
package connector;

import android.os.Bundle;

public interface AnalyticsHub {
    interface MessageListener {
        void onMessage(int id, Bundle extras);
    }
}
