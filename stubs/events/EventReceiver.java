// Stand-in for the analytics event receiver (handed in by the caller)
package events;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(String name, Bundle params);
}
