/*
 * Implements MediaCodecAdapter by passing each call straight to one MediaCodec. Buffers are looked
 * up in two ways, depending on z5_2.a. When it is below LOLLIPOP, the codec's buffer arrays are
 * cached at construction and indexed directly. Otherwise the codec's per-index getters are used.
 * Every dequeue uses a zero timeout, so it never blocks, and release() drops the cached arrays
 * before releasing the codec.
 */
package ads;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;

import com.google.android.gms.internal.ads.z5_2;

import java.nio.ByteBuffer;

/**
 * MediaCodecAdapter that wraps a MediaCodec.
 */
public final class MediaCodecWrapper implements MediaCodecAdapter {

    public final MediaCodec codec;
    /**
     * Set only when z5_2.a is below LOLLIPOP; they stay null otherwise and after release().
     */
    public ByteBuffer[] inputBuffers;
    public ByteBuffer[] outputBuffers;

    public MediaCodecWrapper(MediaCodec mediaCodec, Surface surface, MediaCodecCallback asynchronousMediaCodecCallback) {
        codec = mediaCodec;
        if (z5_2.a < Build.VERSION_CODES.LOLLIPOP) {
            inputBuffers = codec.getInputBuffers();
            outputBuffers = codec.getOutputBuffers();
        }
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    }

    @Override
    public void queueSecureInputBuffer(int index, int offset, CryptoData info, long presentationTimeUs, int flags) {
        codec.queueSecureInputBuffer(index, offset, info.getCryptoInfo(), presentationTimeUs, flags);
    }

    @Override
    public int dequeueInputBuffer() {
        // A zero timeout returns at once with MediaCodec.INFO_TRY_AGAIN_LATER when no input buffer
        // is free.
        return codec.dequeueInputBuffer(0);
    }

    @Override
    public int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo) {
        // Skip buffer-change notifications, refreshing the cached buffers on old API levels.
        while (true) {
            int index = codec.dequeueOutputBuffer(bufferInfo, 0);
            // Buffer-change notices are not returned; on the cached path the output array is
            // refetched so later index lookups match the codec.
            if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                if (z5_2.a < Build.VERSION_CODES.LOLLIPOP) {
                    outputBuffers = codec.getOutputBuffers();
                }
            } else {
                return index;
            }
        }
    }

    @Override
    public MediaFormat getOutputFormat() {
        return codec.getOutputFormat();
    }

    @Override
    public ByteBuffer getInputBuffer(int index) {
        if (z5_2.a >= Build.VERSION_CODES.LOLLIPOP) {
            return codec.getInputBuffer(index);
        } else {
            // The cached array goes through z5_2.c before indexing, and index must come from an
            // earlier dequeue.
            return z5_2.c(inputBuffers)[index];
        }
    }

    @Override
    public ByteBuffer getOutputBuffer(int index) {
        if (z5_2.a >= Build.VERSION_CODES.LOLLIPOP) {
            return codec.getOutputBuffer(index);
        } else {
            return z5_2.c(outputBuffers)[index];
        }
    }

    @Override
    public void setOutputSurface(Surface surface) {
        codec.setOutputSurface(surface);
    }

    @Override
    public void flush() {
        codec.flush();
    }

    @Override
    public void setParameters(Bundle params) {
        codec.setParameters(params);
    }

    @Override
    public void release() {
        // Clearing the caches first means no lookup can return buffers that belonged to the
        // released codec.
        inputBuffers = null;
        outputBuffers = null;
        codec.release();
    }

    @Override
    public void releaseOutputBuffer(int index, boolean render) {
        codec.releaseOutputBuffer(index, render);
    }

    @Override
    public void releaseOutputBuffer(int index, long renderTimeStampNs) {
        codec.releaseOutputBuffer(index, renderTimeStampNs);
    }

    @Override
    public void setVideoScalingMode(int scalingMode) {
        codec.setVideoScalingMode(scalingMode);
    }
}
