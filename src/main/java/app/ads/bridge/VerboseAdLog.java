/*
 * Verbose ad logging that runs only when both the platform log level and a feature flag allow it.
 * A message longer than 4000 characters is split by the shared splitter and logged in pieces: the
 * first piece is tagged "Ads" and the rest "Ads-cont", so readers can join them in order.
 */
package app.ads.bridge;

import android.util.Log;

import ads.AdFlags;
import ads.AdLog;

public final class VerboseAdLog extends AdLog {
    public static void logVerbose(String message) {
        if (isVerboseEnabled()) {
            // Logcat cuts off very long entries, which is why longer messages are logged in
            // pieces.
            if (message != null && message.length() > 4000) {
                Iterable<String> chunks = AdLog.splitter.split(message);
                boolean firstChunk = true;
                for (String chunk : chunks) {
                    if (firstChunk) {
                        Log.v("Ads", chunk);
                        firstChunk = false;
                    } else {
                        Log.v("Ads-cont", chunk);
                    }
                }
                return;
            }
            Log.v("Ads", message);
        }
    }

    public static void logVerboseError(String message, Throwable throwable) {
        if (isVerboseEnabled()) {
            Log.v("Ads", message, throwable);
        }
    }

    public static boolean isVerboseEnabled() {
        return isLoggable(Log.VERBOSE) && AdFlags.verboseLogging.get().booleanValue();
    }
}
