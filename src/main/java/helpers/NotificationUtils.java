package helpers;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import java.util.Set;

public class NotificationUtils {
    /**
     * Packages that the user enabled as notification listeners.
     */
    public static Set<String> getEnabledListenerPackages(Context context) {
        // Read anew on each call. The app appears only after the user enables it in system
        // settings.
        return NotificationManagerCompat.getEnabledListenerPackages(context);
    }
}
