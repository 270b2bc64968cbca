// Stand-in for the SDK's network HTTP client holder of the factory type (the SDK is not served).
package network;

public interface HttpClient {
    interface Factory {
    }
}
