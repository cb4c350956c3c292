/*
 * Half-open range start..<endExclusive over Comparable values. Membership and emptiness come from
 * the shared ComparableRange defaults. Equality and hashing treat all empty ranges as one value,
 * so any two empty ranges compare equal and hash to -1 whatever their bounds.
 */
package ir.tapsell.plus;

import kotlin.jvm.internal.Intrinsics;

/**
 * A range defined by a starting value and an ending value.
 * This is an open-ended range where the end value is not included in the range.
 */
public final class OpenEndComparableRange implements ComparableRange {
    public final Comparable start;
    public final Comparable endExclusive;

    public OpenEndComparableRange(Comparable start, Comparable endExclusive) {
        this.start = start;
        this.endExclusive = endExclusive;
    }

    @Override
    public final Comparable getEndExclusive() {
        return this.endExclusive;
    }

    @Override
    public final boolean contains(Comparable comparable) {
        // Membership uses RangeDefaults.contains2 with this range as the receiver, so the bound
        // checks follow that helper.
        return ComparableRange.RangeDefaults.contains2(this, comparable);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof OpenEndComparableRange)) {
            return false;
        } else if (ComparableRange.RangeDefaults.isEmpty2(this) && ComparableRange.RangeDefaults.isEmpty2((ComparableRange)other)) {
            return true;
        } else {
            // Non-empty ranges are equal only when both bounds are equal. areEqual also accepts
            // null bounds without throwing.
            return Intrinsics.areEqual(this.getStart(), ((OpenEndComparableRange) other).getStart()) && Intrinsics.areEqual(this.getEndExclusive(), ((OpenEndComparableRange) other).getEndExclusive());
        }
    }

    @Override
    public final Comparable getStart() {
        return this.start;
    }

    @Override
    public final int hashCode() {
        // Matches equals: empty ranges share -1, and non-empty ones combine start and end as
        // start*31 + end. For example, Integer bounds 2 and 5 give 2*31 + 5 = 67.
        return ComparableRange.RangeDefaults.isEmpty2(this) ? -1 : this.getStart().hashCode() * 31 + this.getEndExclusive().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return ComparableRange.RangeDefaults.isEmpty2(this);
    }

    @Override
    public final String toString() {
        // Uses the Kotlin half-open notation, for example 2..<5.
        return this.getStart() + "..<" + this.getEndExclusive();
    }
}
