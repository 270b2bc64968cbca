// Stand-in for the crash reporter's breadcrumb logger
package logging;

import android.util.Log;

public final class CrashLogger {
    private static final CrashLogger INSTANCE = new CrashLogger();

    public static CrashLogger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d("CrashLogger", message);
    }
}
