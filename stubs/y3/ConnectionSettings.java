// Stand-in for the SDK's stored VPN connection settings, an opaque value (the SDK is not served).
package y3;

public class ConnectionSettings {
}
