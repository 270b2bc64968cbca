// Stand-in for the ad SDK's internal custom tabs helper
package com.google.android.gms.internal.ads;

import android.app.Activity;
import androidx.browser.customtabs.CustomTabsSession;

public class s0_2 {
    public CustomTabsSession session;

    public CustomTabsSession a() {
        return session;
    }

    /** Lets go of the session once the tab is open. */
    public void f(Activity activity) {
        session = null;
    }
}
