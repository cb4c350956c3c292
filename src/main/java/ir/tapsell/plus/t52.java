// Stands for kotlin.ranges.IntRange (step 1).
package ir.tapsell.plus;

public final class t52 implements Iterable<Integer> {
    public final int first;
    public final int last;

    public t52(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public s52 iterator() {
        return new u52(first, last, 1);
    }
}
