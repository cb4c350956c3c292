/*
 * Walks a byte array one byte at a time. hasNext compares the read position with the array length,
 * and nextByte returns the byte at the position and then advances it. The array is kept as passed
 * in, not copied.
 */
package ir.tapsell.plus;

import java.util.NoSuchElementException;

public final class ByteArrayIterator2 extends ByteIteratorBase {
    public final byte[] bytes;
    public int position;

    public ByteArrayIterator2(byte[] bArr) {
        super(0);
        this.bytes = bArr;
    }

    @Override
    public final byte nextByte() {
        try {
            byte[] bArr = this.bytes;
            int i = this.position;
            this.position = i + 1;
            return bArr[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment so that position stays equal to the array length after a failed
            // read, and hasNext keeps returning false.
            this.position--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.bytes.length;
    }
}
