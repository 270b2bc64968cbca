// Stand-in for the ad SDK's ParamCollector type
package ads;

import java.util.Map;

public interface ParamCollector {
    void collect(Map<String, String> params);
}
