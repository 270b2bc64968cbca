// Stand-in for the ad SDK's ad request (the ad SDK is not served).
package adsdk;

public class AdLoadRequest {
    public static class Builder {
        public AdLoadRequest build() {
            return new AdLoadRequest();
        }
    }
}
