/*
 * Immutable value locating a position inside a media period: the period's UID, window and period
 * indexes, a position and an ad index, where -1 marks an unset index. The shorter constructors
 * fill the omitted indexes with -1. Equality and hashing cover all five fields, and withPeriodUid
 * returns the same instance when the UID is unchanged.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

public final class PeriodPosition {
    public final int adIndex;
    public final Object periodUid;
    public final int periodIndex;
    public final long positionUs;
    public final int windowIndex;

    public PeriodPosition(Object periodUid, int windowIndex, int periodIndex, long positionUs, int adIndex) {
        this.periodUid = periodUid;
        this.windowIndex = windowIndex;
        this.periodIndex = periodIndex;
        this.positionUs = positionUs;
        this.adIndex = adIndex;
    }

    public final PeriodPosition withPeriodUid(Object newPeriodUid) {
        // periodUid must not be null, because equals is called on it here and hashCode is called
        // on it below.
        if (this.periodUid.equals(newPeriodUid)) {
            return this;
        }
        return new PeriodPosition(newPeriodUid, this.windowIndex, this.periodIndex, this.positionUs, this.adIndex);
    }

    public final boolean hasWindowIndex() {
        return this.windowIndex != -1;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof PeriodPosition) {
            PeriodPosition that = (PeriodPosition) other;
            if (this.periodUid.equals(that.periodUid) && this.windowIndex == that.windowIndex && this.periodIndex == that.periodIndex && this.positionUs == that.positionUs && this.adIndex == that.adIndex) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only the low 32 bits of positionUs enter the hash, so positions that differ only above
        // bit 31 collide, but equals still tells them apart.
        int hashCode = this.periodUid.hashCode();
        long j = this.positionUs;
        return ((((((((hashCode + 527) * 31) + this.windowIndex) * 31) + this.periodIndex) * 31) + ((int) j)) * 31) + this.adIndex;
    }

    public PeriodPosition(Object periodUid, long positionUs) {
        this(periodUid, -1, -1, positionUs, -1);
    }

    public PeriodPosition(Object periodUid, long positionUs, int adIndex) {
        this(periodUid, -1, -1, positionUs, adIndex);
    }

    public PeriodPosition(Object periodUid, int windowIndex, int periodIndex, long positionUs) {
        this(periodUid, windowIndex, periodIndex, positionUs, -1);
    }
}
