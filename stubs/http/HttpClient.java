// Stand-in for the SDK's HTTP client holder of the OkHttp configurer type (the SDK is not served).
package http;

public interface HttpClient {
    interface OkHttpConfigurer {
    }
}
