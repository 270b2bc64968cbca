// Stand-in for the SDK's job, an opaque value handed in by callers (the SDK is not served).
package jobs;

public interface Job {}
