// Stand-in for the ad SDK's content rating order
package ads;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class StringComparator implements Comparator<String> {
    public static final StringComparator INSTANCE = new StringComparator();
    private static final List<String> RATINGS = Arrays.asList("G", "PG", "T", "MA");

    /** Orders ratings from least to most mature; null and unknown ratings are lowest. */
    @Override
    public int compare(String a, String b) {
        return Integer.compare(RATINGS.indexOf(a), RATINGS.indexOf(b));
    }
}
