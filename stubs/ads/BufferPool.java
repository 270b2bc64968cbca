// Stand-in for the ad SDK's media buffer allocator
package ads;

public final class BufferPool {
    public final boolean trimOnReset;
    public final int segmentSize;
    public int targetBytes;
    /** Bytes in buffers handed out to the loader. */
    public int allocatedBytes;

    public BufferPool(boolean trimOnReset, int segmentSize) {
        this.trimOnReset = trimOnReset;
        this.segmentSize = segmentSize;
    }

    public void setTargetBytes(int targetBytes) {
        this.targetBytes = targetBytes;
    }

    /** Frees spare buffers; this pool keeps none. */
    public void trim() {
    }

    public int getAllocatedBytes() {
        return allocatedBytes;
    }
}
