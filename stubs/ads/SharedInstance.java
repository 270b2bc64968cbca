// Stand-in for the ad SDK's SharedInstance marker type
package ads;

public final class SharedInstance {
}
