/*
 * Walks a ByteString one byte at a time, from index 0 up to its size. The size is read once, at
 * construction.
 */
package ir.tapsell.plus;

import java.util.NoSuchElementException;

public final class ByteStringIterator extends ByteIterator {
    public final ByteString bytes;
    public int position;
    public final int size;

    public ByteStringIterator(ByteString byteString) {
        this.bytes = byteString;
        this.position = 0;
        this.size = byteString.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final byte nextByte() {
        int i = this.position;
        // Past the end this throws NoSuchElementException instead of reading out of range. The
        // position advances before the byte is returned.
        if (i < this.size) {
            this.position = i + 1;
            return this.bytes.byteAt(i);
        }
        throw new NoSuchElementException();
    }
}
