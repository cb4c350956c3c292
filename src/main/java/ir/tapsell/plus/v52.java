// Stands for kotlin.ranges.IntProgression.
package ir.tapsell.plus;

import kotlin.internal.ProgressionUtilKt;

public class v52 implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public v52(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = start;
        this.last = ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
        this.step = step;
    }

    @Override
    public s52 iterator() {
        return new u52(first, last, step);
    }
}
