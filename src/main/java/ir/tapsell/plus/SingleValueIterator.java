/*
 * Iterator over exactly one value. The first next returns the value and sets consumed; after that
 * hasNext is false and next throws NoSuchElementException. A null value is still returned once.
 */
package ir.tapsell.plus;

import java.util.NoSuchElementException;

public final class SingleValueIterator extends ReadOnlyIterator {
    public boolean consumed;
    public final Object value;

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (!this.consumed) {
            this.consumed = true;
            return this.value;
        }
        throw new NoSuchElementException();
    }

    public SingleValueIterator(Object value) {
        super(0);
        this.value = value;
    }
}
