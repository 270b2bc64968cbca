// Stand-in for the SDK's routing update, an opaque value handed in by callers (the SDK is not served).
package routing;

public interface Update {}
