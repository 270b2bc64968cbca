// Stand-in for the material theme attribute names that ColorTint reads
package keys;

public final class RemoteKeys {
    public static final String tintEnabled = "elevationOverlayEnabled";
    public static final String tintColor = "elevationOverlayColor";
    public static final String accentColor = "elevationOverlayAccentColor";
    public static final String keyColor = "colorSurface";
}
