/*
 * Counts samples into labeled buckets built from the builder's label, lower-bound and upper-bound
 * lists. It reports each bucket's count and that count's share of all samples. The arrays are
 * parallel and indexed together, so the lists are expected to have the same length. The options
 * argument is not used.
 */
package app.ads.bridge;

import java.util.ArrayList;
import java.util.List;

public final class Histogram {
    public final String[] labels;
    public final double[] upperBounds;
    public final double[] lowerBounds;
    public final int[] counts;
    public int total;

    public Histogram(HistogramBuilder builder, HistogramOptions options) {
        // The length of the upper-bound list sets the size of labels and counts.
        int size = HistogramBuilder.getUpperBounds(builder).size();
        labels = HistogramBuilder.getLabels(builder).toArray(new String[size]);
        upperBounds = toDoubleArray(HistogramBuilder.getUpperBounds(builder));
        lowerBounds = toDoubleArray(HistogramBuilder.getLowerBounds(builder));
        counts = new int[size];
        total = 0;
    }

    public static final double[] toDoubleArray(List<Double> list) {
        int size = list.size();
        double[] result = new double[size];
        for (int i = 0; i < size; i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    public final List<Bucket> getBuckets() {
        List<Bucket> buckets = new ArrayList<>(labels.length);
        for (int i = 0; i < labels.length; i++) {
            Bucket bucket = new Bucket(labels[i], lowerBounds[i], upperBounds[i],
                    counts[i] / (double) total, counts[i]);
            buckets.add(bucket);
        }
        return buckets;
    }

    public final void addSample(double value) {
        int i = 0;
        // The total grows for every sample, even one that falls in no bucket, so the shares can
        // add up to less than one.
        total++;
        while (i < lowerBounds.length) {
            double lower = lowerBounds[i];
            // A value is counted in every bucket where lower <= value < upper. With buckets [0,10)
            // and [10,20), the value 10 skips the first bucket and is counted in the second.
            if (lower <= value && value < upperBounds[i]) {
                counts[i]++;
            }
            // stop at the first bucket that starts above the value
            if (value < lower) {
                // Stopping early relies on the lower bounds being in ascending order.
                return;
            }
            i++;
        }
    }
}
