// Stand-in for the ad SDK's load error (the ad SDK is not served).
package adsdk;

public class AdLoadError {
    private final String message;

    public AdLoadError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
