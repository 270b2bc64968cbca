// Stand-in for the SDK's backend (the SDK and its servers are not here): it keeps what it is built from.
package com.anchorfree.sdk;

import app.vpn.diagnostics.Backend;

import backend.BackendConfig;

import com.anchorfree.partner.api.ClientInfo;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import transport.TransportComponent;

public class e_2 implements Backend {
    public final BackendConfig config;
    public final TransportComponent transportComponent;

    public e_2(BackendConfig config, KeyValueStorage storage, ClientInfo clientInfo, b0_2 backendConfig, m_2 settings,
               TransportComponent transportComponent, Executor callbackExecutor, ExecutorService executor) {
        this.config = config;
        this.transportComponent = transportComponent;
    }
}
