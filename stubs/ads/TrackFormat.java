// Stand-in for the ad SDK's media track format (only the sample rate is read)
package ads;

public class TrackFormat {
    public int sampleRate;
}
