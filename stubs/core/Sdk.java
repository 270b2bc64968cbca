// Stand-in for the ad SDK's core singleton
package core;

import ads.AdLog;
import android.app.ActivityThread;
import android.content.Context;

public final class Sdk {
    private static final Sdk CORE = new Sdk();

    public static Sdk ensureReady() {
        return CORE;
    }

    public static Sdk onLayoutAttach() {
        return CORE;
    }

    public static Sdk onLayoutDetach() {
        return CORE;
    }

    public static Sdk getCore() {
        return CORE;
    }

    public Context getContext() {
        return ActivityThread.currentApplication();
    }

    public void reportException(Throwable t, String where) {
        AdLog.error(where, t);
    }
}
