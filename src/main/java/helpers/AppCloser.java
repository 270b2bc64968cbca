package helpers;

import android.app.Activity;

public class AppCloser {
    /**
     * Finishes this activity and every activity of the app below it in the task.
     */
    public static void closeApp(Activity activity) {
        // Finishes only the activities with this affinity. The process itself may keep running.
        activity.finishAffinity();
    }
}
