// Stand-in for the ad SDK's package info wrapper (hands on to PackageManager)
package wrappers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Pair;

public final class PackageInfoWrapper {
    public final PackageManager pm;

    private PackageInfoWrapper(Context context) {
        pm = context.getPackageManager();
    }

    public static PackageInfoWrapper of(Context context) {
        return new PackageInfoWrapper(context);
    }

    public CharSequence getApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
        return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0));
    }

    public Pair<CharSequence, Drawable> getLabelAndIcon(String packageName) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
        return Pair.create(pm.getApplicationLabel(info), pm.getApplicationIcon(info));
    }
}
