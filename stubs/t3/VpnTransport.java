// Stand-in for the SDK's VPN transport under another package: app.transport.TransportBase.
package t3;

public abstract class VpnTransport extends app.transport.TransportBase {
}
