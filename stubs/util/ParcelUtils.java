// Stand-in for the SDK's null-check helper: returns the argument, throws on null.
package util;

import java.util.Objects;

public class ParcelUtils {
    public static <T> T checkNotNull(T t) {
        return Objects.requireNonNull(t);
    }
}
