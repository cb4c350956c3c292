/*
 * Time mark whose position is split into a double part in the time source's unit and a long
 * duration part. Elapsed time is found by subtracting both parts from the source's current
 * reading. Differences between marks need the same time source, and equality and hashing both rest
 * on the combined offset.
 */
package ir.tapsell.plus;

import kotlin.jvm.internal.Intrinsics;

public final class DoubleTimeMark implements TimeMark {
    /**
     * fractionalOffset is in timeSource.unit; wholeOffset is a duration value and is the only part
     * that plusOffset changes.
     */
    public final double fractionalOffset;
    public final TimeSource timeSource;
    public final long wholeOffset;

    public DoubleTimeMark(double fractionalOffset, TimeSource timeSource, long wholeOffset) {
        this.fractionalOffset = fractionalOffset;
        this.timeSource = timeSource;
        this.wholeOffset = wholeOffset;
    }

    @Override
    public final long elapsedNow() {
        TimeSource timeSource = this.timeSource;
        // Example: a source reading 10.5 ms with fractionalOffset 2.5 and wholeOffset 3 ms gives 8
        // ms minus 3 ms, so 5 ms elapsed.
        return Duration2.minus(Durations.toDuration(timeSource.read() - this.fractionalOffset, timeSource.unit), this.wholeOffset);
    }

    @Override
    public final int compareTo(Object obj) {
        return TimeMark.Defaults.compareTo(this, (TimeMark) obj);
    }

    @Override
    public final boolean hasNotPassedNow() {
        return BaseTimeMark.Defaults.hasNotPassedNow(this);
    }

    @Override
    public final boolean hasPassedNow() {
        return BaseTimeMark.Defaults.hasPassedNow(this);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only with the same time source and a zero difference, so marks whose parts are
        // split differently but sum alike still match.
        if ((obj instanceof DoubleTimeMark) && Intrinsics.areEqual(this.timeSource, ((DoubleTimeMark) obj).timeSource)) {
            long difference = minus((TimeMark) obj);
            Duration2.Companion.getClass();
            if (Duration2.isEqual(difference, 0L)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final long minus(TimeMark timeMark) {
        Intrinsics.checkNotNullParameter(timeMark, "other");
        if (timeMark instanceof DoubleTimeMark) {
            DoubleTimeMark doubleTimeMark = (DoubleTimeMark) timeMark;
            if (Intrinsics.areEqual(this.timeSource, doubleTimeMark.timeSource)) {
                long offset = this.wholeOffset;
                long otherOffset = doubleTimeMark.wholeOffset;
                // Two equal infinite whole offsets give 0 here instead of being subtracted from
                // each other.
                if (!Duration2.isEqual(offset, otherOffset) || !Duration2.isInfinite(offset)) {
                    long wholeDifference = Duration2.minus(offset, otherOffset);
                    TimeSource timeSource = this.timeSource;
                    // Example: (1.5 ms, 2 ms) minus (0.5 ms, 1 ms) gives a whole difference of 1
                    // ms and a fractional one of 1 ms, so 2 ms.
                    long fractionalDifference = Durations.toDuration(this.fractionalOffset - doubleTimeMark.fractionalOffset, timeSource.unit);
                    // When the two parts are exact opposites the result is returned as 0 directly
                    // instead of by adding them.
                    if (!Duration2.isEqual(fractionalDifference, Duration2.negate(wholeDifference))) {
                        return Duration2.plus(fractionalDifference, wholeDifference);
                    }
                    Duration2.Companion.getClass();
                    return 0L;
                }
                Duration2.Companion.getClass();
                return 0L;
            }
        }
        // Reached for any mark of another class or from another time source.
        throw new IllegalArgumentException("Subtracting or comparing time marks from different time sources is not possible: " + this + " and " + timeMark);
    }

    @Override
    public final int hashCode() {
        // Hashes the fractional part converted to a duration plus the whole part, the same
        // combined offset that equals compares.
        DurationUnit unit = this.timeSource.unit;
        return Duration2.hashCodeOf(Duration2.plus(Durations.toDuration(this.fractionalOffset, unit), this.wholeOffset));
    }

    @Override
    public final TimeMark minusOffset(long offset) {
        return TimeMark.Defaults.minusOffset(this, offset);
    }

    @Override
    public final int compareWith(TimeMark timeMark) {
        return TimeMark.Defaults.compareTo(this, timeMark);
    }

    @Override
    public final String toString() {
        double fractionalOffset = this.fractionalOffset;
        TimeSource timeSource = this.timeSource;
        return "DoubleTimeMark(" + fractionalOffset + DurationUnits.shortName(timeSource.unit) + " + " + Duration2.toStringOf(this.wholeOffset) + ", " + timeSource + ')';
    }

    @Override
    public final TimeMark plusOffset(long offset) {
        return new DoubleTimeMark(this.fractionalOffset, this.timeSource, Duration2.plus(this.wholeOffset, offset));
    }
}
