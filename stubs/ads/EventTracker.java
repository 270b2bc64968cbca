// Stand-in for the ad SDK's EventTracker marker type
package ads;

public interface EventTracker {
}
