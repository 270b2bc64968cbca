// Stand-in for the ad SDK's Event marker type
package ads;

public interface Event {
}
