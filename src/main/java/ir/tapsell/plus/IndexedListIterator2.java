/*
 * Bidirectional iterator over a FrozenList whose cursor sits between elements: next reads at the
 * cursor and then moves it up, while previous moves it down and then reads. hasNext is bounded by
 * the size read at construction, not by the list's current size.
 */
package ir.tapsell.plus;

import java.util.NoSuchElementException;

public final class IndexedListIterator2 extends FixedListIterator {
    public final int size;
    public int index;
    public final FrozenList list;

    public IndexedListIterator2(FrozenList list, int index) {
        super(0);
        int size2 = list.size();
        // Accepts 0 through size inclusive. With a three-element list and index 3, hasNext is
        // false and previous returns element 2.
        IndexChecks.checkPositionIndex(index, size2, "index");
        this.size = size2;
        this.index = index;
        this.list = list;
    }

    public final Object elementAt(int i) {
        return this.list.get(i);
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int i = this.index;
            this.index = i + 1;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.index - 1;
            this.index = i;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }
}
