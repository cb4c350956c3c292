/*
 * Reads bits most-significant first from data up to limit, stepping over emulation-prevention
 * bytes (a 3 after two zero bytes) whenever the cursor moves onto a new byte. The cursor is
 * position plus bitOffset, the count of bits already used in that byte, and each move ends in
 * checkInvariants. Exp-Golomb decoding and byteAlign are built on readBit, readBits and skipBits.
 */
package ir.tapsell.plus;

public final class BitStreamReader {

    public final byte[] data;
    public final int limit;
    public int bitOffset;
    public int position;

    public BitStreamReader(byte[] data, int position, int limit) {
        this.data = data;
        this.position = position;
        this.limit = limit;
        this.bitOffset = 0;
        checkInvariants();
    }

    /**
     * Bits that span bytes are gathered by shifting each whole byte left by the bits still owed,
     * then taking the top bits of the last byte; the final mask drops bits read before the call.
     * E.g. bitOffset 3 and numBits 10 take the low 5 bits of one byte and the top 5 of the next.
     */
    public final int readBits(int numBits) {
        this.bitOffset += numBits;
        int result = 0;
        int offset;
        while (true) {
            offset = this.bitOffset;
            if (offset <= 8) {
                break;
            }
            offset -= 8;
            this.bitOffset = offset;
            byte[] bytes = this.data;
            int index = this.position;
            this.position = index + (isEscapeByte(index + 1) ? 2 : 1);
            result |= (bytes[index] & 255) << offset;
        }
        byte[] bytes = this.data;
        int index = this.position;
        result |= (255 & bytes[index]) >> (8 - offset);
        int shift = 32 - numBits;
        // Landing exactly on a byte end moves to the next byte so bitOffset stays below 8.
        if (offset == 8) {
            this.bitOffset = 0;
            this.position = index + (isEscapeByte(index + 1) ? 2 : 1);
        }
        checkInvariants();
        return result & (-1 >>> shift);
    }

    /**
     * Runs the skipBits arithmetic on local copies and is true if the target lies before limit, or
     * exactly at limit on a byte boundary.
     */
    public final boolean canSkipBits(int numBits) {
        int index = this.position;
        int byteCount = numBits / 8;
        int newPosition = index + byteCount;
        int newBitOffset = this.bitOffset + numBits - byteCount * 8;
        if (newBitOffset > 7) {
            newPosition++;
            newBitOffset -= 8;
        }
        while (true) {
            index++;
            if (index > newPosition || newPosition >= this.limit) {
                break;
            }
            if (isEscapeByte(index)) {
                newPosition++;
                index += 2;
            }
        }
        if (newPosition >= this.limit) {
            return newPosition == this.limit && newBitOffset == 0;
        }
        return true;
    }

    public final void skipBit() {
        int offset = this.bitOffset + 1;
        this.bitOffset = offset;
        if (offset == 8) {
            this.bitOffset = 0;
            int index = this.position;
            this.position = index + (isEscapeByte(index + 1) ? 2 : 1);
        }
        checkInvariants();
    }

    /**
     * Position 10, bitOffset 6 and numBits 11 give position 12, bitOffset 1; each escape byte in
     * between then pushes position one further.
     */
    public final void skipBits(int numBits) {
        int index = this.position;
        int byteCount = numBits / 8;
        int newPosition = index + byteCount;
        this.position = newPosition;
        int newBitOffset = numBits - byteCount * 8 + this.bitOffset;
        this.bitOffset = newBitOffset;
        if (newBitOffset > 7) {
            newPosition++;
            this.position = newPosition;
            newBitOffset -= 8;
            this.bitOffset = newBitOffset;
        }
        // Account for emulation prevention bytes in the skipped range.
        while (true) {
            index++;
            if (index > this.position) {
                break;
            }
            if (isEscapeByte(index)) {
                this.position++;
                index += 2;
            }
        }
        checkInvariants();
    }

    public final boolean readBit() {
        int bit = this.data[this.position] & (128 >> this.bitOffset);
        skipBit();
        return bit != 0;
    }

    /**
     * The zeros before the first 1 give n; the next n bits plus 2^n − 1 are returned, so 00111
     * gives 3 + 3 = 6.
     */
    public final int readExpGolomb() {
        int leadingZeros = 0;
        while (!readBit()) {
            leadingZeros++;
        }
        leadingZeros = (leadingZeros > 0 ? readBits(leadingZeros) : 0) + ((1 << leadingZeros) - 1);
        return leadingZeros;
    }

    public final void byteAlign() {
        int offset = this.bitOffset;
        if (offset > 0) {
            skipBits(8 - offset);
        }
    }

    public final int readUnsignedExpGolomb() {
        return readExpGolomb();
    }

    /**
     * 5 gives 3, 6 gives −3, 0 gives 0.
     */
    public final int readSignedExpGolomb() {
        int readExpGolomb = readExpGolomb();
        int sign = readExpGolomb % 2 == 0 ? -1 : 1;
        return sign * ((readExpGolomb + 1) / 2);
    }

    public final boolean isEscapeByte(int index) {
        return index >= 2 && index < this.limit && this.data[index] == 3 && this.data[index - 2] == 0 && this.data[index - 1] == 0;
    }

    /**
     * position may equal limit only with bitOffset 0, when the stream is used up.
     */
    public final void checkInvariants() {
        int index = this.position;
        boolean valid = false;
        if (index >= 0) {
            int end = this.limit;
            if (index < end || (index == end && this.bitOffset == 0)) {
                valid = true;
            }
        }
        Preconditions4.checkState(valid);
    }
}
