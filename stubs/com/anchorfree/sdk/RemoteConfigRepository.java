// Stand-in for the SDK's remote-config store for one carrier (the SDK is not served).
package com.anchorfree.sdk;

import com.google.gson.Gson;

public class RemoteConfigRepository {
    /** Timeout in milliseconds for a reconnect's remote-config load. */
    public static long f = 10_000;

    public RemoteConfigRepository(Gson serializer, u_2 settings, String carrierId) {
    }
}
