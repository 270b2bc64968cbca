// Stand-in for the ad SDK's debug logging configuration
package app.ads.bridge;

import ads.NamedFuture;
import ads.RequestLogger;
import ads.Task;
import android.content.Context;
import com.google.common.util.concurrent.Futures;

public final class DebugLogConfig {
    public final Context context;

    public DebugLogConfig(Context context) {
        this.context = context;
    }

    /** Reads the enablement again; there is no server to ask here. */
    public Task<Boolean> update() {
        return new NamedFuture<>(this, "update", Futures.immediateFuture(RequestLogger.isEnabled(context)));
    }
}
