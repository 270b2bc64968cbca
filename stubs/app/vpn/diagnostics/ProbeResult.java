// Stand-in for the SDK's probe result, an opaque value handed in by callers (the SDK is not served).
package app.vpn.diagnostics;

public interface ProbeResult {}
