/*
 * Walks a ByteSequence from index 0 to its end, one byte per call, and refuses removal.
 */
package ir.tapsell.plus;

import java.util.NoSuchElementException;

public final class ByteArrayIterator implements ByteIterator {
    public final ByteSequence array;
    public int position;
    public final int size;

    public ByteArrayIterator(ByteSequence array) {
        this.array = array;
        this.position = 0;
        // Size is read once here, so the iterator's bound stays what the sequence reported at
        // construction.
        this.size = array.size();
    }

    @Override
    public final byte nextByte() {
        if (position >= size) {
            throw new NoSuchElementException();
        }
        return array.byteAt(position++);
    }

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final Object next() {
        // Returns the same byte as nextByte, boxed as a Byte.
        return nextByte();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
