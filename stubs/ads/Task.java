// Stand-in for the ad SDK's Task marker type
package ads;

import com.google.common.util.concurrent.ListenableFuture;

public interface Task<V> extends ListenableFuture<V> {
}
