// Stand-in for the SDK's remote-config loader (the SDK and its servers are not here): with no server it loads no config.
package com.anchorfree.sdk;

import http.HttpResponse;

import bolts.Task;

public class RemoteConfigLoader {
    public final b_2 backend;
    public final String carrierId;

    public RemoteConfigLoader(KeyValueStorage storage, b_2 backend, String carrierId, RemoteConfigRepository repository, m_2 settings) {
        this.backend = backend;
        this.carrierId = carrierId;
    }

    public Task<HttpResponse> q(long timeoutMs) {
        return Task.forResult(null);
    }
}
