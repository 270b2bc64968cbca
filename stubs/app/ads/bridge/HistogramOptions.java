// Stand-in for the ad SDK's histogram options marker type
package app.ads.bridge;

public interface HistogramOptions {
}
