// Stand-in for the ad SDK's histogram bucket
package app.ads.bridge;

public final class Bucket {
    public final String label;
    public final double lower;
    public final double upper;
    public final double fraction;
    public final int count;

    public Bucket(String label, double lower, double upper, double fraction, int count) {
        this.label = label;
        this.lower = lower;
        this.upper = upper;
        this.fraction = fraction;
        this.count = count;
    }
}
