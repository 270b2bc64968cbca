/*
 * Schedules a refresh of whether ad debug logging is enabled. It returns early unless request
 * logging is enabled and not overridden, then enqueues the task that DebugLogConfig builds.
 */
package app.ads.bridge;

import android.content.Context;

import ads.AdLog;
import ads.RequestLogger;
import ads.Task;
import ads.TaskUtils;

public final class AdDebugLogUpdater {
    public static void update(Context context) {
        if (!RequestLogger.isEnabled(context)) {
            return;
        }
        if (RequestLogger.isOverridden()) {
            return;
        }
        DebugLogConfig config = new DebugLogConfig(context);
        Task task = config.update();
        AdLog.info("Updating ad debug logging enablement.");
        TaskUtils.enqueue(task, "AdDebugLogUpdater.updateEnablement");
    }
}
