// Stand-in for the SDK's HTTP error, an opaque value handed in by callers (the SDK is not served).
package p2;

public interface HttpError {}
