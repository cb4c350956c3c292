/*
 * A read-only ListIterator over a list whose elements pass through a transformer. Index queries go
 * straight to the delegate, while elements returned by previous go through transform. The kind
 * value fixes which list class the source is cast to, and add and set always throw
 * UnsupportedOperationException.
 */
package ir.tapsell.plus;

import java.util.AbstractList;
import java.util.ListIterator;

public final class TransformingListIterator extends TransformingIterator implements ListIterator {
    public final int kind;
    public final AbstractList source;

    public TransformingListIterator(AbstractList abstractList, ListIterator listIterator, int kind) {
        super(listIterator);
        this.kind = kind;
        this.source = abstractList;
    }

    @Override
    public final Object transform(Object obj) {
        // The kind selects which list type owns the transforming function.
        switch (this.kind) {
            case 0:
                return ((TransformedArrayList) this.source).transformer.apply(obj);
            // Any kind other than 0 is treated as a TransformedSequentialList, so the source must
            // be that type or the cast fails.
            default:
                return ((TransformedSequentialList) this.source).transformer.apply(obj);
        }
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) this.delegate).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator) this.delegate).nextIndex();
    }

    @Override
    public final Object previous() {
        return transform(((ListIterator) this.delegate).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) this.delegate).previousIndex();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
