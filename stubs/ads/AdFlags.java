// Stand-in for the ad SDK's logging flags
package ads;

public final class AdFlags {
    public static final Flag<Boolean> verboseLogging = new Flag<>(false);
}
