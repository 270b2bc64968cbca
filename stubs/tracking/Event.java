// Stand-in for the SDK's tracking event, an opaque value handed in by callers (the SDK is not served).
package tracking;

public interface Event {}
