/*
 * Iterates a RecordBuffer through one reused entry object. The call that moves position to 0
 * fetches entry 0 and requires it to be a MovableEntry. Every later call moves that same object to
 * the new position. Each returned value is therefore the same object, and it changes on each
 * advance.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;

import java.util.NoSuchElementException;

@SdkInternal
public class MovableBufferIterator<T> extends BufferIteratorBase<T> {

    public Object current;

    public MovableBufferIterator(@NonNull RecordBuffer buffer) {
        super(buffer);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException(io.netty.util.internal.SharedHelpers.prefixedInt(position, "Cannot advance the iterator beyond "));
        }

        // The pre-increment makes position the index being returned, and the call that reaches 0
        // is the one that fetches the entry.
        if (++position == 0) {
            Object first = buffer.get(0);
            Preconditions2.checkNotNull(first);
            this.current = first;
            if (!(first instanceof MovableEntry)) {
                throw new IllegalStateException(
                        BundleHelper.concat(
                                "DataBuffer reference of type ", String.valueOf(first.getClass()), " is not movable"));
            }
        } else {
            Object entry = this.current;
            Preconditions2.checkNotNull(entry);
            ((MovableEntry) entry).moveTo(position);
        }

        return (T) this.current;
    }

    public MovableBufferIterator(RecordBuffer buffer, int i) {
        super(buffer);
    }
}
