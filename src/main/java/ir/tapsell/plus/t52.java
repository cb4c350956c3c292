// Stands for kotlin.ranges.IntRange (an IntProgression with step 1).
package ir.tapsell.plus;

public final class t52 extends v52 {
    public t52(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
}
