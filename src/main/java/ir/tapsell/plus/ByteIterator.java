/*
 * Walks a ByteSource from index 0 up to a size captured at construction, returning one byte per
 * nextByte call.
 */
package ir.tapsell.plus;

import java.util.NoSuchElementException;

public final class ByteIterator extends AbstractByteIterator {
    public final ByteSource bytes;
    public int position;
    public final int size;

    public ByteIterator(ByteSource byteSource) {
        this.bytes = byteSource;
        this.position = 0;
        // The size is read only once, so iteration stops at this count even if the source later
        // changes size.
        this.size = byteSource.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final byte nextByte() {
        // Past the end it throws NoSuchElementException instead of reading out of range.
        if (this.position >= this.size) {
            throw new NoSuchElementException();
        }
        ByteSource byteSource = this.bytes;
        int i = this.position;
        this.position = i + 1;
        return byteSource.byteAt(i);
    }
}
