package utils;

import android.app.ActivityManager;
import android.content.Context;

public class ServiceUtils {
    /**
     * True when a service of this class is running in the app.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // From Android O this lists only the caller's own services, which is all this match needs.
        // Matching is by class name.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) return true;
        }
        return false;
    }
}
