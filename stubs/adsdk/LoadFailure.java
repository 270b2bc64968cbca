// Stand-in for the ad SDK's load error (the ad SDK is not served); AdLoadError is the same thing under another name.
package adsdk;

public class LoadFailure {
    private final String message;

    public LoadFailure(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
