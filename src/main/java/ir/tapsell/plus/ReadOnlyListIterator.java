/*
 * A base class for list iterators whose add and set always throw.
 */
package ir.tapsell.plus;

import java.util.ListIterator;

import org.jspecify.nullness.NullMarked;

/**
 * Implementation of a {@link ListIterator} whose mutation methods fail with {@link
 * UnsupportedOperationException}.
 */
@NullMarked
public abstract class ReadOnlyListIterator extends ReadOnlyIterator implements ListIterator {
    public ReadOnlyListIterator() {
        // Both constructors pass 0 to the superclass, and the int argument of the other
        // constructor is ignored.
        super(0);
    }

    // Throws UnsupportedOperationException
    @Deprecated
    @CallForbidden("Always throws UnsupportedOperationException")
    @Override
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    // Throws UnsupportedOperationException
    @Deprecated
    @CallForbidden("Always throws UnsupportedOperationException")
    @Override
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }

    public ReadOnlyListIterator(int i) {
        super(0);
    }
}
