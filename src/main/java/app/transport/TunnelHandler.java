/*
 * Tunnel setup in two calls: configure turns a ConnectionRequest into a builder wrapper, and
 * openTunnel takes such a wrapper and returns the tunnel's file descriptor.
 */
package app.transport;

import android.os.ParcelFileDescriptor;

import connection.ConnectionRequest;

public interface TunnelHandler {
    ParcelFileDescriptor openTunnel(VpnBuilderWrapper builder);

    VpnBuilderWrapper configure(ConnectionRequest config);
}
