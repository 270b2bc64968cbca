// Stand-in for the SDK's null-check helper under another package and name: util.ParcelUtils.
package utils;

public class ParcelUtils extends util.ParcelUtils {
    public static <T> T requireNonNull(T t) {
        return checkNotNull(t);
    }
}
