// Stand-in for the ad SDK's ResultSource marker type
package ads;

public interface ResultSource {
}
