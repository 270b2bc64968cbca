// Stand-in for the ad SDK's shared executors
package ads;

import android.os.AsyncTask;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor primary = AsyncTask.THREAD_POOL_EXECUTOR;
    public static final Executor secondary = MoreExecutors.directExecutor();
}
