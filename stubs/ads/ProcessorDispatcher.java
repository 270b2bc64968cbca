// Stand-in for the ad SDK's processor dispatcher
package ads;

import com.google.android.gms.internal.ads.a0_2;
import java.util.Map;

public final class ProcessorDispatcher {
    public final a0_2 collector;
    public final Map processors;

    public ProcessorDispatcher(a0_2 collector, Map processors) {
        this.collector = collector;
        this.processors = processors;
    }
}
