/*
 * Point in time on a LongTimeSourceBase whose readings are longs in the source's unit. A mark
 * stores a whole-unit reading, startTime, plus a sub-unit Duration, offset. elapsedNow, minus and
 * plusOffset combine the two parts through LongSaturatedMath helpers. Comparison, plus and the
 * passed-now checks go through the ComparableMark and ElapsedMark defaults built on these. Marks
 * from different sources cannot be subtracted.
 */
package ir.tapsell.plus;

import kotlin.jvm.internal.Intrinsics;

public final class LongTimeMark implements ComparableMark {
    public final long startTime;
    /**
     * Supplies the current reading and the unit that startTime is counted in.
     */
    public final LongTimeSourceBase timeSource;
    /**
     * Duration added on top of startTime. plusOffset folds whole units out of it into startTime.
     */
    public final long offset;

    public LongTimeMark(long startTime, LongTimeSourceBase timeSource, long offset) {
        this.startTime = startTime;
        this.timeSource = timeSource;
        this.offset = offset;
    }

    @Override
    public final long elapsedNow() {
        // Example in milliseconds: startTime 1000, offset 0.5ms and a reading of 1003 give 3ms
        // minus 0.5ms, so 2.5ms have elapsed.
        return Duration2.minus(LongSaturatedMath.saturatingOriginsDiff(this.timeSource.read(), this.startTime, this.timeSource.unit), this.offset);
    }

    @Override
    public final ComparableMark plusOffset(long duration) {
        LongTimeSourceBase timeSource = this.timeSource;
        DurationUnit2 timeUnit = timeSource.unit;
        long j = this.startTime;
        // Infinite durations skip the split below and take the single add at the end, with the
        // offset reset to 0.
        if (!Duration2.isInfinite(duration)) {
            // The duration is split into whole units and a remainder. The remainder joins the old
            // offset, and any whole units that sum yields move into startTime. Example in ms:
            // startTime 1000, offset 0.7ms, duration 2.6ms gives 2ms whole and 0.6ms over. The new
            // offset is 1.3ms, and 1ms of it moves over, leaving startTime 1003 and offset 0.3ms.
            long durationInUnit = Duration2.truncateTo(duration, timeUnit);
            long duration2 = Duration2.plus(Duration2.minus(duration, durationInUnit), this.offset);
            long unitDiscardErrors = LongSaturatedMath.saturatingAdd(j, timeUnit, durationInUnit);
            long n = Duration2.truncateTo(duration2, timeUnit);
            long durationOfNanos = LongSaturatedMath.saturatingAdd(unitDiscardErrors, timeUnit, n);
            long amountOfNanos = Duration2.minus(duration2, n);
            long discardedFractionalNanos = Duration2.inWholeNanoseconds(amountOfNanos);
            // The whole-unit sum and the remainder must not have opposite signs.
            if (durationOfNanos != 0 && discardedFractionalNanos != 0 && (durationOfNanos ^ discardedFractionalNanos) < 0) {
                // Borrows one unit: startTime 5 with offset -0.3 becomes startTime 4 with offset
                // 0.7, the same instant with matching signs.
                long n2 = DurationConversions.toDuration(MathUtil.sign(discardedFractionalNanos), timeUnit);
                amountOfNanos = Duration2.minus(amountOfNanos, n2);
                durationOfNanos = LongSaturatedMath.saturatingAdd(durationOfNanos, timeUnit, n2);
            }
            // A saturated value keeps no offset.
            return new LongTimeMark(durationOfNanos, timeSource, (1L | (durationOfNanos - 1L)) == Long.MAX_VALUE ? 0L : amountOfNanos);
        }
        return new LongTimeMark(LongSaturatedMath.saturatingAdd(j, timeUnit, duration), timeSource, 0L);
    }

    @Override
    public final int compareTo(Object o) {
        return ComparableMark.Defaults.compareTo(this, (ComparableMark) o);
    }

    @Override
    public final ComparableMark plus(long j) {
        return ComparableMark.Defaults.plus(this, j);
    }

    @Override
    public final long minus(ComparableMark reference) {
        Intrinsics.checkNotNullParameter(reference, "other");
        // Only a LongTimeMark from an equal time source can be subtracted; any other mark falls
        // through to the exception.
        if (reference instanceof LongTimeMark) {
            LongTimeMark longTimeMark = (LongTimeMark) reference;
            if (Intrinsics.areEqual(this.timeSource, longTimeMark.timeSource)) {
                DurationUnit2 timeUnit = this.timeSource.unit;
                // Example: (1003, offset 0.3ms) minus (1000, offset 0.7ms) is 3ms plus -0.4ms,
                // which is 2.6ms.
                return Duration2.plus(LongSaturatedMath.saturatingOriginsDiff(this.startTime, longTimeMark.startTime, timeUnit), Duration2.minus(this.offset, longTimeMark.offset));
            }
        }
        // The message prints both marks, and each mark's text includes its source.
        StringBuilder coordinate = new StringBuilder("Subtracting or comparing time marks from different time sources is not possible: ");
        coordinate.append((Object) this);
        coordinate.append(" and ");
        coordinate.append(reference);
        throw new IllegalArgumentException(coordinate.toString());
    }

    @Override
    public final int compareWith(ComparableMark reference) {
        return ComparableMark.Defaults.compareTo(this, reference);
    }

    @Override
    public final boolean equals(Object other) {
        // Marks count as equal when they share a source and minus gives a zero duration.
        return (other instanceof LongTimeMark) && Intrinsics.areEqual(this.timeSource, ((LongTimeMark) other).timeSource) && Duration2.areEqual(minus((ComparableMark) other), 0L);
    }

    @Override
    public final int hashCode() {
        long j = this.startTime;
        // Mixes the offset's hash with the usual long hash of startTime, which XORs its two 32-bit
        // halves.
        return Duration2.hashCodeOf(this.offset) * 37 + (int) (j ^ (j >>> 32));
    }

    @Override
    public final boolean hasNotPassedNow() {
        return ElapsedMark.Defaults.hasNotPassedNow(this);
    }

    @Override
    public final boolean hasPassedNow() {
        return ElapsedMark.Defaults.hasPassedNow(this);
    }

    @Override
    public final String toString() {
        return "LongTimeMark(" + this.startTime + DurationUnitNames.shortName(this.timeSource.unit) + " + " + ((Object) Duration2.asString(this.offset)) + ", " + this.timeSource + ')';
    }
}
