// Stand-in for the SDK's backend network client builder (the SDK is not served; no network).
package app.vpn.diagnostics;

import android.content.Context;

import http.HttpClient;
import network.NetworkClient;

public class NetworkClientBuilder {
    public NetworkClientBuilder(Context context, ServiceConfigProvider configProvider, HttpClient.Factory factory) {
    }

    public NetworkClient build() {
        return new NetworkClient();
    }
}
