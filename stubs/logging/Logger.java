// Stand-in for the SDK's logger; hands on to android.util.Log.
package logging;

import android.util.Log;

import java.util.Locale;

public class Logger {
    final String tag;

    protected Logger(String tag) {
        this.tag = tag;
    }

    public static Logger create(String tag) {
        return new Logger(tag);
    }

    public static Logger get(String tag) {
        return create(tag);
    }

    public void debug(String format, Object... args) {
        Log.d(tag, args.length == 0 ? String.valueOf(format) : String.format(Locale.ENGLISH, format, args));
    }

    public void error(Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }
}
