/*
 * Reads little-endian bit fields from a byte array, using a cursor made of a byte index and a bit
 * index from 0 to 7. Every read or skip moves the cursor forward and then checks that it is still
 * inside the data. The cursor may rest exactly at the end only on a byte boundary.
 */
package ir.tapsell.plus;

public final class BitReader {

    public final byte[] data;
    public final int byteLength;
    public int bytePos;
    public int bitPos;

    public BitReader(byte[] data) {
        this.data = data;
        this.byteLength = data.length;
    }

    public final int getBitOffset() {
        return bytePos * 8 + bitPos;
    }

    // Reads up to 32 bits, lowest bits first.
    public final int readBits(int length) {
        // Example: bitPos 2, length 3, first byte 0xB4. bitsInByte is 6 and bitsRead is 3, so the
        // value is (0xB4 >> 2) & (255 >> 5) = 45 & 7 = 5.
        int byteOffset = bytePos;
        int bitsInByte = 8 - bitPos;
        int nextByte = byteOffset + 1;
        int bitsRead = Math.min(length, bitsInByte);
        int value = ((data[byteOffset] & 0xFF) >> bitPos) & (255 >> (8 - bitsRead));
        // Any further whole bytes are ORed in above the bits already read. The final mask trims
        // bits beyond length.
        while (bitsRead < length) {
            value |= (data[nextByte] & 0xFF) << bitsRead;
            bitsRead += 8;
            nextByte++;
        }
        skipBits(length);
        return value & (-1 >>> (32 - length));
    }

    /**
     * Splits length into whole bytes plus leftover bits, and carries into the next byte when
     * bitPos passes 7. For example, bitPos 6 plus 3 bits gives byte +1 and bitPos 1.
     */
    public final void skipBits(int length) {
        bytePos += length / 8;
        bitPos += length - (length / 8 * 8);
        if (bitPos > 7) {
            bytePos++;
            bitPos -= 8;
        }
        Preconditions4.checkState((bytePos >= 0 && (bytePos < byteLength || (bytePos == byteLength && bitPos == 0))));
    }

    public final boolean readBit() {
        int bits = (data[bytePos] & 0xFF) >> bitPos;
        skipBits(1);
        return (bits & 1) == 1;
    }
}
