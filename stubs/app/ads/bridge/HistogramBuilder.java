// Stand-in for the ad SDK's histogram bucket definitions
package app.ads.bridge;

import java.util.List;

public final class HistogramBuilder {
    public final List<String> labels;
    public final List<Double> lowerBounds;
    public final List<Double> upperBounds;

    public HistogramBuilder(List<String> labels, List<Double> lowerBounds, List<Double> upperBounds) {
        this.labels = labels;
        this.lowerBounds = lowerBounds;
        this.upperBounds = upperBounds;
    }

    public static List<String> getLabels(HistogramBuilder b) {
        return b.labels;
    }

    public static List<Double> getLowerBounds(HistogramBuilder b) {
        return b.lowerBounds;
    }

    public static List<Double> getUpperBounds(HistogramBuilder b) {
        return b.upperBounds;
    }
}
