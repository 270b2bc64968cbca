// Stand-in for the ad SDK's MapProvider type
package ads;

import com.google.android.gms.internal.ads.t5_2;
import java.util.Map;

public interface MapProvider extends InstanceProvider<Map<t5_2, Processor>> {
    Map<t5_2, Processor> get();
}
