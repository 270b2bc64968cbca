// Stand-in for the ad SDK's TrackSelector marker type
package ads;

public interface TrackSelector {
}
