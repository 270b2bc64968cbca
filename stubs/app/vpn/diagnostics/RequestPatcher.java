// Stand-in for the SDK's request patcher, handed in by callers (the SDK is not served).
package app.vpn.diagnostics;

public interface RequestPatcher {}
