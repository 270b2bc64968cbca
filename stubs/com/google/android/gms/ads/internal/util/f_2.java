// Stand-in for the ad SDK's internal initialisation utility
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public final class f_2 {
    /** The SDK names initialised so far. */
    public final java.util.List<String> initialised = new java.util.ArrayList<>();

    public void l(Context context, String sdkName) {
        initialised.add(sdkName);
    }
}
