// Stand-in for the ad SDK's task helpers
package ads;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

public final class TaskUtils {
    /** Lets the task run on; a failure is logged under the given name. */
    public static void enqueue(Task task, String name) {
        Futures.addCallback(task, new FutureCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(Throwable t) {
                AdLog.error(name, t);
            }
        }, MoreExecutors.directExecutor());
    }
}
