// Stand-in for the SDK's HTTP client holder of the OkHttp configurer and factory types (the SDK is not served).
package http;

public interface HttpClient {
    interface OkHttpConfigurer {
    }

    interface Factory {
    }
}
