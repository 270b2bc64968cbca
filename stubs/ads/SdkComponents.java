// Stand-in for the ad SDK's component registry getter
package ads;

public final class SdkComponents {
    private static final SdkComponents INSTANCE = new SdkComponents();

    public static SdkComponents get() {
        return INSTANCE;
    }
}
