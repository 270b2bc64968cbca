// Stand-in for the ad SDK's stack trace helper
package ads;

public final class StackTraceUtil {
    /** The class that called the ad SDK's loadAd, when it lies outside the app's package prefix; else null. */
    public static String findCaller(StackTraceElement[] trace, String packageName) {
        String[] parts = packageName.split("\\.");
        String prefix = parts.length > 1 ? parts[0] + "." + parts[1] : packageName;
        for (int i = 0; i + 1 < trace.length; i++) {
            if ("loadAd".equals(trace[i].getMethodName())
                    && trace[i].getClassName().startsWith("com.google.android.gms.ads")) {
                String caller = trace[i + 1].getClassName();
                return caller.startsWith(prefix) ? null : caller;
            }
        }
        return null;
    }
}
