// Stand-in for the SDK's HTTP client, handed in by callers (the SDK is not served).
package u2;

import java.util.Map;

import r2.HttpCallback;
import s2.HttpResponse;
public interface HttpClient {
    void request(String url, Map<String, String> params, HttpCallback<HttpResponse> callback);
}
