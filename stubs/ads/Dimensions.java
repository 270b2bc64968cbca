// Stand-in for the ad SDK's Dimensions marker type
package ads;

public interface Dimensions {
}
