// Stand-in for the ad SDK's named task future (hands on to Guava's forwarding future)
package ads;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public class NamedFuture<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V> implements Task<V> {
    public final Object tag;
    public final String name;

    public NamedFuture(Object tag, String name, ListenableFuture<V> delegate) {
        super(delegate);
        this.tag = tag;
        this.name = name;
    }
}
