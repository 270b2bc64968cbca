/*
 * Holds buffering thresholds in microseconds and a byte budget for a BufferPool, and derives a
 * throttled flag from buffered duration. updateBudget sets the budget from the selected tracks,
 * updateState applies the thresholds, and isExpired compares elapsed time with an interval.
 */
package ads;

public final class ThrottleConfig {
    public final BufferPool buffer = new BufferPool(true, 65536);

    // config (stored in microseconds)
    public long minIntervalUs = 2_500_000;
    public long maxIntervalUs = 5_000_000;
    public long lowThresholdUs = 15_000_000;
    public long highThresholdUs = 30_000_000;

    // state
    public boolean throttled;
    public int budget;

    public final BufferPool getBuffer(){
        return buffer;
    }

    public final void updateBudget(
            MediaTrack[] tracks,
            TrackSelector overrides,
            com.google.android.gms.internal.ads.m_2 trackSelectors) {

        budget = 0;
        // Only indices 0 and 1 are examined, so tracks needs an entry wherever trackSelectors.a(i)
        // is non-null.
        for (int i = 0; i < 2; i++) {
            if (trackSelectors.a(i) != null) {
                budget += BudgetMath.budgetFor(tracks[i].getTrackType());
            }
        }
        buffer.setTargetBytes(budget);
    }

    public final void resetState(boolean flush) {
        budget = 0;
        throttled = false;
        if (flush) buffer.trim();
    }

    public final void reset() { resetState(false); }
    public final void flushAndReset() { resetState(true); }
    public final void clearAndFlush() { resetState(true); }

    // intervals
    public final synchronized void setMinIntervalMs(int min) { minIntervalUs = min * 1000L; }
    /**
     * Setters take milliseconds and multiply by 1000L in long arithmetic; 3000000 ms becomes
     * 3000000000 µs, which would overflow an int.
     */
    public final synchronized void setMaxIntervalMs(int max) { maxIntervalUs = max * 1000L; }

    // thresholds
    public final synchronized void setHighThresholdMs(int high) { highThresholdUs = high * 1000L; }
    public final synchronized void setLowThresholdMs(int low) { lowThresholdUs = low * 1000L; }

    public final synchronized boolean updateState(long bufferedDurationUs) {
        final int state;
        if (bufferedDurationUs > highThresholdUs) state = 0;
        else if (bufferedDurationUs < lowThresholdUs) state = 2;
        else state = 1;

        int allocated = buffer.getAllocatedBytes();
        int budget = this.budget;
        // Below lowThresholdUs the flag is set and above highThresholdUs it is cleared; in between
        // it stays set only while allocated bytes are under the budget. Example: 20 s buffered,
        // flag already set and allocation under budget, so it stays true.
        throttled = (state == 2) || (state == 1 && throttled && allocated < budget);
        return throttled;
    }

    public final synchronized boolean isExpired(long elapsedUs, boolean isAtLocalMax) {
        long max = isAtLocalMax ? maxIntervalUs : minIntervalUs;
        // A non-positive interval counts as expired at once; otherwise 3 s elapsed against the
        // default 2.5 s minimum is expired.
        return max <= 0 || elapsedUs >= max;
    }
}
