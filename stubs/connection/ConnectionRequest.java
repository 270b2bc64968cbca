// Stand-in for the SDK's connection request, an opaque value handed in by callers (the SDK is not served).
package connection;

public interface ConnectionRequest {}
