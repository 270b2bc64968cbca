// Stand-in for the ad SDK's internal custom tabs helper
package com.google.android.gms.internal.ads;

import android.app.Activity;
import tabs.TabSession;

public class s0_2 {
    public TabSession session;

    public TabSession a() {
        return session;
    }

    /** Lets go of the session once the tab is open. */
    public void f(Activity activity) {
        session = null;
    }
}
