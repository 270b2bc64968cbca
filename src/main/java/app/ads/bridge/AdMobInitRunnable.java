/*
 * Runnable that, when run, passes the stored context and the name "admob" to the l method of the
 * utility object it was given.
 */
package app.ads.bridge;

import android.content.Context;

public final class AdMobInitRunnable implements Runnable {
    public final com.google.android.gms.ads.internal.util.f_2 utils;
    public final Context context;
    public final String sdkName;

    public AdMobInitRunnable(com.google.android.gms.ads.internal.util.f_2 utils, Context context, String sdkName) {
        this.utils = utils;
        this.context = context;
        // the passed name is ignored; the name is always "admob"
        this.sdkName = "admob";
    }

    @Override
    public final void run() {
        utils.l(context, sdkName);
    }
}
