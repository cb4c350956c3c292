/*
 * Read-only List view over a FrozenList. size and asList pass straight to the wrapped list, and
 * element access casts it to FrozenArrayList. Iteration uses ReadOnlyIterator and
 * UnmodifiableStringIterator bound to this view.
 */
package ir.tapsell.plus;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class RandomAccessListView extends AbstractList implements RandomAccess, FrozenList {
    public final FrozenList wrapped;

    public RandomAccessListView(FrozenList wrapped) {
        this.wrapped = wrapped;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int index) {
        // The wrapped list must really be a FrozenArrayList, or this cast throws
        // ClassCastException.
        return ((FrozenArrayList) this.wrapped).get(index);
    }

    @Override
    public final Iterator iterator() {
        return new ReadOnlyIterator(this);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new UnmodifiableStringIterator(this, index);
    }

    @Override
    public final int size() {
        return this.wrapped.size();
    }

    @Override
    public final FrozenList freeze() {
        // Already a frozen view, so freezing again returns this same instance instead of a new
        // wrapper.
        return this;
    }

    @Override
    public final List asList() {
        return this.wrapped.asList();
    }
}
