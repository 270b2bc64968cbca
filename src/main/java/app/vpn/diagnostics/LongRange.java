/*
 * Immutable pair of long start and end values; their order is not checked.
 */
package app.vpn.diagnostics;

public class LongRange {
    public final long start;
    public final long end;

    public LongRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
