/*
 * Abstract base for list iterators whose add and set always throw UnsupportedOperationException;
 * subclasses supply only the navigation. Both constructors pass 0 to the superclass and ignore
 * their own argument.
 */
package ir.tapsell.plus;

import java.util.ListIterator;

public abstract class UnmodifiableListIterator extends UnmodifiableIterator implements ListIterator {
    public UnmodifiableListIterator() {
        super(0);
    }

    @Override
    @Deprecated
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }

    public UnmodifiableListIterator(int i) {
        super(0);
    }
}
