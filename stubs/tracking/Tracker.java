// Stand-in for the SDK's tracker, an opaque value handed in by callers (the SDK is not served).
package tracking;

public interface Tracker {}
