// Stand-in for the SDK's null-check helper under another package: util.ParcelUtils.
package n3;

public class ParcelUtils extends util.ParcelUtils {
}
