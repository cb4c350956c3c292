/*
 * Abstract ListIterator base whose add and set always throw UnsupportedOperationException, so
 * subclasses supply traversal only; both constructors call super(0).
 */
package ir.tapsell.plus;

import java.util.ListIterator;

public abstract class FixedListIterator extends fva implements ListIterator {
    public FixedListIterator() {
        super(0);
    }

    @Override
    @Deprecated
    public final void add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(Object o) {
        throw new UnsupportedOperationException();
    }

    public FixedListIterator(int i) {
        super(0);
    }
}
