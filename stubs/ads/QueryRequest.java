// Stand-in for the ad SDK's QueryRequest type
package ads;

import java.util.Map;

public interface QueryRequest {
    Map<String, String> getQueryParams();
}
