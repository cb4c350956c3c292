/*
 * Iterates unsigned long values from first to last by step, boxing each one as a ULongValue. A
 * positive step counts up and a zero or negative step counts down. An empty range starts with
 * hasNext false.
 */
package ir.tapsell.plus;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LongRangeIterator implements Iterator, ReadOnlyMarker {
    public final long end;
    public boolean hasNext;
    public final long step;
    public long next;

    public LongRangeIterator(long first, long last, long step) {
        this.end = last;
        boolean z = true;
        // Values are compared as unsigned.
        if (step <= 0 ? Long.compare(first ^ Long.MIN_VALUE, last ^ Long.MIN_VALUE) < 0 : Long.compare(first ^ Long.MIN_VALUE, last ^ Long.MIN_VALUE) > 0) {
            z = false;
        }
        this.hasNext = z;
        this.step = step;
        this.next = !z ? this.end : first;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override // java.util.Iterator
    public final Object next() {
        long value = this.next;
        // Iteration stops only when value equals end exactly, so last must be reachable from first
        // in whole steps.
        if (value != this.end) {
            this.next = this.step + value;
        } else if (this.hasNext) {
            this.hasNext = false;
        } else {
            throw new NoSuchElementException();
        }
        return new ULongValue(value);
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
