// Stands for kotlin.ranges.IntProgressionIterator (c = hasNext).
package ir.tapsell.plus;

import java.util.NoSuchElementException;

public final class u52 extends s52 {
    public final int a;
    public final int b;
    public boolean c;
    public int d;

    public u52(int first, int last, int step) {
        this.a = step;
        this.b = last;
        this.c = step > 0 ? first <= last : first >= last;
        this.d = this.c ? first : last;
    }

    @Override
    public boolean hasNext() {
        return c;
    }

    @Override
    public int nextInt() {
        int value = d;
        if (value == b) {
            if (!c) {
                throw new NoSuchElementException();
            }
            c = false;
        } else {
            d += a;
        }
        return value;
    }
}
