// Stand-in for the SDK's per-carrier file storage (the SDK is not served): the path is kept in the storage under "<name>:<carrier>".
package com.anchorfree.sdk;

public class y_2 {
    final KeyValueStorage storage;
    final String key;

    public y_2(KeyValueStorage storage, String carrierId, String name) {
        this.storage = storage;
        key = name + ":" + carrierId;
    }

    public String d() {
        return storage.d(key, "");
    }
}
