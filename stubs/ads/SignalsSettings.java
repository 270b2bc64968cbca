// Stand-in for the ad SDK's SignalsSettings marker type
package ads;

public interface SignalsSettings {
}
