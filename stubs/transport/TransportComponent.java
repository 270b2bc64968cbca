// Stand-in for the SDK's transport component, an opaque value handed in by callers (the SDK is not served).
package transport;

public interface TransportComponent {}
