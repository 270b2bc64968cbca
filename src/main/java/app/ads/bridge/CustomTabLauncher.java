/*
 * Opens a URI in a Custom Tab. It builds the intent on the session the helper returns and pins it
 * to the package that PackageUtils picks. It launches the URI and then passes the context, cast to
 * an Activity, back to the helper.
 */
package app.ads.bridge;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

import ads.Launchable;
import ads.PackageUtils;

public final class CustomTabLauncher implements Launchable {
    public final com.google.android.gms.internal.ads.s0_2 helper;
    public final Context context;
    public final Uri uri;

    public CustomTabLauncher(com.google.android.gms.ads.internal.util.g_2 utils,
                             com.google.android.gms.internal.ads.s0_2 helper, Context context, Uri uri) {
        this.helper = helper;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final void launch() {
        CustomTabsSession session = helper.a();
        CustomTabsIntent intent = new CustomTabsIntent.Builder(session).build();
        String packageName = PackageUtils.getChromePackage(context);
        // Setting the package restricts which installed browser handles the tab.
        intent.intent.setPackage(packageName);
        intent.launchUrl(context, uri);
        // The cast requires the context to be an Activity; otherwise a ClassCastException is
        // thrown after the tab has already been launched.
        helper.f((Activity) context);
    }
}
