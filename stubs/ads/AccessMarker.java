// Stand-in for the ad SDK's AccessMarker marker type
package ads;

public interface AccessMarker {
}
