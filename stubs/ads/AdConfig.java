// Stand-in for the ad SDK's AdConfig marker type
package ads;

public final class AdConfig {
}
