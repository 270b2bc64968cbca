// Stand-in for the SDK's backend, an opaque value (the SDK is not served).
package app.vpn.diagnostics;

public interface Backend {}
