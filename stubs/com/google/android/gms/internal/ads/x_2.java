// Stand-in for the ad SDK's internal network-type switch
package com.google.android.gms.internal.ads;

public class x_2 {
    public boolean cellular;

    public static void g(x_2 adapter) {
        adapter.cellular = true;
    }

    public static void h(x_2 adapter) {
        adapter.cellular = false;
    }
}
