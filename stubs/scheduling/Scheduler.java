// Stand-in for the SDK's scheduler, an opaque value handed in by callers (the SDK is not served).
package scheduling;

public interface Scheduler {}
