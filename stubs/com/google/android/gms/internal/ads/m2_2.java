// Stand-in for the ad SDK's internal ad web view
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;

public class m2_2 extends View {
    public int contentHeight;

    public m2_2(Context context) {
        super(context);
    }

    public static int n0(m2_2 view) {
        return view.contentHeight;
    }

    public static void q0(m2_2 view, int height) {
        view.contentHeight = height;
    }
}
