// Stand-in for the ad SDK's QueryBuilder type
package ads;

import java.util.Map;

public interface QueryBuilder {
    String build(Map<String, String> params);
}
