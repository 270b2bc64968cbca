// Stand-in for the SDK's HTTP response, handed in by callers (the SDK is not served).
package s2;

public interface HttpResponse {
    String getBody();
}
