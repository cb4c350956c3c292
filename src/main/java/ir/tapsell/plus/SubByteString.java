/*
 * Views length bytes of a shared array starting at offset. byteAt checks the index against length,
 * while unsafeByteAt does not.
 */
package ir.tapsell.plus;

/**
 * A {@link ByteSequence} backed by a range of a byte array.
 */
public final class SubByteString extends ByteArrayString {
    public final int offset;
    public final int length;

    public SubByteString(byte[] bytes, int offset, int length) {
        super(bytes);
        // Requires the range from offset to offset + length to lie within the array.
        ByteSequence.checkRange(offset, offset + length, bytes.length);

        this.offset = offset;
        this.length = length;
    }


    @Override
    public final int size() {
        return length;
    }

    @Override
    public final byte byteAt(int index) {
        int length = this.length;
        // Negative when index is below zero or not below length.
        if ((length - (index + 1) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(io.netty.util.internal.SharedHelpers.prefixedInt(index, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(io.netty.util.internal.SharedHelpers.prefixedIntPair(index, length, "Index > length: ", ", "));
        }
        return bytes[offset + index];
    }

    @Override
    public final int getOffset() {
        return offset;
    }


    @Override
    public final byte unsafeByteAt(int index) {
        // Callers must keep index within 0 to length - 1, since only the whole backing array
        // bounds it.
        return bytes[offset + index];
    }


}
