/*
 * Lazily creates one shared instance bound to the application context, so no activity is retained;
 * putBoolean writes with apply, which returns before the write reaches disk.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preference flags, such as HasAutoStartPermission.
 */
public class PrefsHelper {
    private static PrefsHelper instance;
    private final SharedPreferences prefs;

    private PrefsHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("prefs_helper", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so concurrent first calls create only one instance; contexts passed on later
     * calls are ignored.
     */
    public static synchronized PrefsHelper getInstance(Context context) {
        if (instance == null) instance = new PrefsHelper(context);
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
