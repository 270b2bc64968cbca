// Stand-in for the ad SDK's future source marker type
package app.ads.bridge;

public interface FutureSource {
}
