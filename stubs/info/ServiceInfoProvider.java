// Stand-in for the SDK's service info provider, handed in by callers (the SDK is not served).
package info;

public interface ServiceInfoProvider {}
