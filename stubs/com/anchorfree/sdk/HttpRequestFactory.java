// Stand-in for the SDK's backend request factory for one carrier (the SDK is not served).
package com.anchorfree.sdk;

public class HttpRequestFactory {
    public final String carrierId;

    public HttpRequestFactory(KeyValueStorage storage, String carrierId) {
        this.carrierId = carrierId;
    }
}
