// Stand-in for the ad SDK's MPEG audio header reader
package ads;

public final class MpegHeaders {
    /** Samples in the frame that the 4-byte MPEG audio header starts, or -1 for an invalid header. */
    public static int samplesPerFrame(int header) {
        if ((header & 0xFFE00000) != 0xFFE00000) return -1;
        int version = (header >>> 19) & 3;
        int layer = (header >>> 17) & 3;
        int bitrate = (header >>> 12) & 15;
        int rate = (header >>> 10) & 3;
        if (version == 1 || layer == 0 || bitrate == 0 || bitrate == 15 || rate == 3) return -1;
        if (layer == 3) return 384;
        return layer == 2 || version == 3 ? 1152 : 576;
    }
}
