// Stand-in for the ad SDK's internal holder of the global request configuration
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.c_2;

public final class k0_2 {
    private static final k0_2 INSTANCE = new k0_2();
    public c_2 configuration = new c_2(null, -1, -1);

    public static k0_2 d() {
        return INSTANCE;
    }

    public c_2 a() {
        return configuration;
    }
}
