// Stand-in for the ad SDK's media track renderer (its track type: 1 audio, 2 video, 3 text)
package ads;

public interface MediaTrack {
    int getTrackType();
}
