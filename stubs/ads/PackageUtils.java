// Stand-in for the ad SDK's browser package lookup (androidx.browser)
package ads;

import android.content.Context;
import androidx.browser.customtabs.CustomTabsClient;

public final class PackageUtils {
    /** The browser that supports custom tabs, or null. */
    public static String getChromePackage(Context context) {
        return CustomTabsClient.getPackageName(context, null);
    }
}
