/*
 * An iterator adapter that passes each element of a delegate through the subclass's transform on
 * next(). hasNext and remove go straight to the delegate.
 */
package ir.tapsell.plus;

import java.util.Iterator;

public abstract class TransformingIterator implements Iterator {
    public final Iterator delegate;

    public TransformingIterator(Iterator it) {
        // fails fast on a null delegate
        it.getClass();
        this.delegate = it;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // transform runs lazily, once for each next() call; remove then acts on the delegate's
        // last element, whatever transform returned for it.
        return transform(this.delegate.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        this.delegate.remove();
    }

    public abstract Object transform(Object obj);
}
