// Stand-in for the ad SDK's AsyncValue marker type
package ads;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncValue<V> extends ListenableFuture<V> {
}
