// Stand-in for the SDK's transport status update, an opaque value handed in by callers (the SDK is not served).
package status;

public interface StatusUpdate {}
