// Stand-in for the ad SDK's MediaTrack type
package ads;

public interface MediaTrack {
    int bitrate();
}
