// Stand-in for the ad SDK's configuration flags
package ads;

public final class Flags {
    public static final Flag<Integer> iconWidthPx = new Flag<>(48);
    public static final Flag<Integer> iconHeightPx = new Flag<>(48);
    public static final Flag<Boolean> processorsEnabled = new Flag<>(true);
}
