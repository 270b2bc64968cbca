// Stand-in for the ad SDK's null checks
package ads;

import java.util.Objects;

public final class NullChecks {
    public static void requireNonNull(Object value) {
        Objects.requireNonNull(value);
    }
}
