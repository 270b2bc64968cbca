// Stand-in for the SDK's carrier settings for one carrier (the SDK is not served).
package com.anchorfree.sdk;

public class a_2 {
    public a_2(KeyValueStorage storage, String carrierId) {
    }
}
