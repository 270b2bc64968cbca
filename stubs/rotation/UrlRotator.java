// Stand-in for the SDK's URL rotator, handed in by callers (the SDK is not served).
package rotation;

public interface UrlRotator {}
