// Stand-in for the SDK's dispatcher, an opaque value handed in by callers (the SDK is not served).
package core;

public interface Dispatcher {}
