// Stand-in for the SDK's connection config, an opaque value handed in by callers (the SDK is not served).
package app.vpn.diagnostics;

public interface ConnectionConfig {}
