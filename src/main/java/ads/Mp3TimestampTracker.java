/*
 * Turns a running count of MPEG audio samples into timestamps: trackTimestamp returns baseTimeUs
 * plus the time of the samples counted so far, then adds the current frame's count, so each value
 * is the start of its frame. Whenever frameCount is 0, baseTimeUs is taken from buffer.e. A bad
 * header latches invalid, and buffer.e then passes through unchanged until reset.
 */
package ads;

import android.util.Log;

import com.google.android.gms.internal.ads.u2_2;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class Mp3TimestampTracker {

    /** The base timestamp to add to the computed offsets. */
    public long baseTimeUs;
    /** The total number of samples counted since the base timestamp. */
    public long frameCount;
    public boolean invalid;

    public final long getTimestampUs(TrackFormat format) {
        return toTimeUs(format.sampleRate);
    }

    public final long trackTimestamp(
            TrackFormat format,
            u2_2 buffer) {
        if (frameCount == 0) {
            baseTimeUs = buffer.e;
        }
        if (invalid) {
            return buffer.e;
        }
        ByteBuffer data = buffer.c;
        Objects.requireNonNull(data);
        // The first four bytes form the frame header.
        int header = 0;
        for (int i = 0; i < 4; i++) {
            header <<= 8;
            header |= data.get(i) & 0xff;
        }
        int frameLength = MpegHeaders.samplesPerFrame(header);
        if (frameLength == -1) {
            invalid = true;
            frameCount = 0;
            baseTimeUs = buffer.e;
            Log.w("C2Mp3TimestampTracker", "MPEG audio header is invalid.");
            return buffer.e;
        }
        long timeUs = getTimestampUs(format);
        frameCount += frameLength;
        return timeUs;
    }

    public final void reset() {
        baseTimeUs = 0;
        frameCount = 0;
        invalid = false;
    }

    public final long toTimeUs(long sampleRate) {
        // Example: base 0, sampleRate 44100, frameCount 1152 gives (1152 - 529) * 1000000 / 44100
        // = 14126; counts up to 529 clamp to 0, and a zero rate throws ArithmeticException.
        return baseTimeUs + Math.max(0, ((frameCount - 529) * 1_000_000) / sampleRate);
    }
}
