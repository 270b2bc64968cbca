// Stand-in for the SDK's backend request factory for one carrier (the SDK is not served).
package com.anchorfree.sdk;

public class j_2 {
    public final String carrierId;

    public j_2(KeyValueStorage storage, String carrierId) {
        this.carrierId = carrierId;
    }
}
