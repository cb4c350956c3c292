/*
 * Iterates an ItemBuffer by index, starting before the first item. The buffer's count is asked for
 * on each hasNext, so iteration follows a count that changes. Removal is rejected.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.NoSuchElementException;

@SdkInternal
public class DataBufferIterator<T> implements Iterator<T> {
    @NonNull
    protected final ItemBuffer buffer;
    /**
     * Starts at -1 so that the first next() returns item 0.
     */
    protected int position = -1;

    public DataBufferIterator(@NonNull ItemBuffer itemBuffer) {
        Preconditions2.checkNotNull(itemBuffer);
        this.buffer = itemBuffer;
    }

    @Override
    public final boolean hasNext() {
        // For a count of 3, positions -1, 0 and 1 have a next item and position 2 does not; an
        // empty buffer has none.
        return this.position < this.buffer.getCount() - 1;
    }

    @Override
    @NonNull
    public T next() {
        if (hasNext()) {
            ItemBuffer itemBuffer = this.buffer;
            int i = this.position + 1;
            this.position = i;
            return (T) itemBuffer.get(i);
        }
        // The message reports the last index that was reached.
        throw new NoSuchElementException(io.netty.util.internal.SharedHelpers.prefixedInt(this.position, "Cannot advance the iterator beyond "));
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Cannot remove elements from a DataBufferIterator");
    }
}
