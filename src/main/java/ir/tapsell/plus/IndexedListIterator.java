/*
 * Read-only, two-way cursor over an ImmutableSequence. The cursor sits between elements: next
 * returns the item at index then advances, previous steps back then returns, so next followed by
 * previous yields the same item. Size is read once at construction and bounds hasNext from then
 * on.
 */
package ir.tapsell.plus;

import java.util.NoSuchElementException;

public final class IndexedListIterator extends ReadOnlyListIterator {
    public int index;
    public final ImmutableSequence list;
    public final int size;

    public IndexedListIterator(ImmutableSequence list, int index) {
        super(0);
        int size = list.size();
        // For a three-item list started at 3, hasNext is false and previous returns item 2,
        // leaving index at 2.
        IndexChecks.checkPositionIndex(index, size, "index");
        this.size = size;
        this.index = index;
        this.list = list;
    }

    public final Object getItem(int index) {
        return this.list.get(index);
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
            return getItem(this.index++);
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
            return getItem(--this.index);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start.
        return this.index - 1;
    }
}
