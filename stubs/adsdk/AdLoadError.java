// Stand-in for the ad SDK's load error under the name CustomBanner uses (see LoadFailure).
package adsdk;

public class AdLoadError extends LoadFailure {
    public AdLoadError(String message) {
        super(message);
    }
}
