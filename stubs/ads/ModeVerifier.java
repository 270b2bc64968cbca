// Stand-in for the ad SDK's ModeVerifier type
package ads;

public final class ModeVerifier {
    public static final ModeVerifier INSTANCE = new ModeVerifier();
}
