/*
 * Immutable pair of long start and end values with value equality.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

public final class LongRange {

    public final long start;

    public final long end;

    public LongRange(long j, long j2) {
        this.start = j;
        this.end = j2;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongRange)) {
            return false;
        }
        LongRange longRange = (LongRange) obj;
        return this.start == longRange.start && this.end == longRange.end;
    }

    @Override
    public final int hashCode() {
        // Truncates each long to int, then computes start*31 plus end, so equal ranges hash alike;
        // start 1 and end 2 give 33.
        return (((int) this.end) + (((int) this.start) * 31) + 0);
    }
}
