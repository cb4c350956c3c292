/*
 * A read-only ListIterator over String elements. Navigation calls go to a delegate list iterator,
 * and each element it returns is cast to String, while add, set and remove always throw
 * UnsupportedOperationException. Both mode branches behave the same in every method. The
 * constructor with a view places the delegate at position i of the wrapped list. The no-argument
 * constructor leaves delegate null, so it must be assigned before any navigation call.
 */
package ir.tapsell.plus;

import java.util.ListIterator;

public final class UnmodifiableStringIterator implements ListIterator {
    public final int mode;
    public ListIterator delegate;

    public UnmodifiableStringIterator(RandomAccessListView randomAccessListView, int i) {
        this.mode = 1;
        // Following the ListIterator contract, i must be between 0 and the list size inclusive, or
        // listIterator throws IndexOutOfBoundsException.
        this.delegate = randomAccessListView.wrapped.listIterator(i);
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                // A non-String element throws ClassCastException at the moment it is read, and not
                // earlier.
                return (String) this.delegate.next();
            default:
                return (String) this.delegate.next();
        }
    }

    @Override
    public final Object previous() {
        switch (this.mode) {
            case 0:
                return (String) this.delegate.previous();
            default:
                return (String) this.delegate.previous();
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.delegate.hasNext();
            default:
                return this.delegate.hasNext();
        }
    }

    @Override
    public final boolean hasPrevious() {
        switch (this.mode) {
            case 0:
                return this.delegate.hasPrevious();
            default:
                return this.delegate.hasPrevious();
        }
    }

    @Override
    public final int nextIndex() {
        switch (this.mode) {
            case 0:
                return this.delegate.nextIndex();
            default:
                return this.delegate.nextIndex();
        }
    }

    @Override
    public final int previousIndex() {
        switch (this.mode) {
            case 0:
                return this.delegate.previousIndex();
            default:
                return this.delegate.previousIndex();
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void set(Object obj) {
        switch (this.mode) {
            case 0: {
                String str = (String) obj;
                // The argument is cast first, so a non-String argument throws ClassCastException
                // instead of UnsupportedOperationException.
                throw new UnsupportedOperationException();
            }
            default: {
                String str2 = (String) obj;
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final void add(Object obj) {
        switch (this.mode) {
            case 0: {
                // As in set, a non-String argument fails its cast before the unsupported-operation
                // error.
                String str = (String) obj;
                throw new UnsupportedOperationException();
            }
            default: {
                String str2 = (String) obj;
                throw new UnsupportedOperationException();
            }
        }
    }

    public UnmodifiableStringIterator() {
        this.mode = 0;
    }
}
