// Stand-in for the ad SDK's MediaCodecCallback marker type
package ads;

public interface MediaCodecCallback {
}
