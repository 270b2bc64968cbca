/*
 * Runnable that takes the lock returned by g_2.K for the utils object. While holding it, it passes
 * utils and the value of g_2.v for the context to g_2.Q, then wakes every thread waiting on that
 * lock.
 */
package app.ads.bridge;

import android.content.Context;

public final class UtilsInitRunnable implements Runnable {
    public final com.google.android.gms.ads.internal.util.g_2 utils;
    public final Context context;

    public UtilsInitRunnable(com.google.android.gms.ads.internal.util.g_2 utils, Context context) {
        this.utils = utils;
        this.context = context;
    }

    @Override
    public final void run() {
        Object lock = com.google.android.gms.ads.internal.util.g_2.K(utils);
        synchronized (lock) {
            com.google.android.gms.ads.internal.util.g_2.Q(utils,
                    com.google.android.gms.ads.internal.util.g_2.v(context));
            Object lock2 = com.google.android.gms.ads.internal.util.g_2.K(utils);
            lock2.notifyAll();
        }
    }
}
