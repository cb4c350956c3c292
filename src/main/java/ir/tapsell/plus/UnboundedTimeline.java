/*
 * A fixed mapping that maps every timestamp to 0, reports an end time of -1 and a base offset of
 * Integer.MIN_VALUE + 1.
 */
package ir.tapsell.plus;

public final class UnboundedTimeline extends BaseSeekMap implements TimeMapping {
    public UnboundedTimeline() {
        // -9223372036854775807 equals Long.MIN_VALUE + 1.
        super(-9223372036854775807L, 0);
    }

    @Override
    public final long toLocalTime(long timestamp) {
        return 0;
    }

    @Override
    public final int getBaseOffset() {
        return Integer.MIN_VALUE + 1;
    }

    @Override
    public final long getEndTime() {
        return -1L;
    }
}
