/*
 * Reads variable-length integers from an ExtractorInput, where the first set bit of the first byte
 * gives the total length, from 1 to 8 bytes. state records whether the first byte has already been
 * consumed, and length holds the decoded width. If reading the remaining bytes throws, the next
 * call therefore resumes after the first byte. assembleVarint joins the bytes big-endian,
 * optionally clearing the length-marker bit.
 */
package ir.tapsell.plus;

import java.io.IOException;

public final class VarintReader {

    /**
     * MASKS[i] is the marker bit for a width of i + 1 bytes, scanned from the high bit downward.
     */
    public static final long[] MASKS = {
        128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L
    };

    public final byte[] buffer;

    public int state;
    public int length;

    public VarintReader() {
        this.buffer = new byte[8];
    }

    /**
     * Example: bytes 0x41 0x02 at width 2 with removeMask give 0x41 & ~0x40 = 0x01, then (0x01 <<
     * 8) | 0x02 = 258; without removeMask the result is 0x4102 = 16642.
     */
    public static long assembleVarint(byte[] buffer, int width, boolean removeMask) {
        long result = buffer[0] & 0xffL;
        if (removeMask) {
            result &= ~MASKS[width - 1];
        }
        for (int i = 1; i < width; i++) {
            result = (result << 8) | (buffer[i] & 0xffL);
        }
        return result;
    }

    public long read(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maxLength)
            throws IOException {
        if (this.state == 0) {
            // Returns -1 when the peek reports no byte; nothing is read in that case.
            if (!input.peekFullyAllowEof(buffer, 0, 1, allowEndOfInput)) {
                return -1;
            }
            input.readFully(buffer, 0, 1);
            int firstByte = buffer[0] & 0xff;
            int len = -1;
            for (int i = 0; i < 8; i++) {
                if ((firstByte & MASKS[i]) != 0) {
                    len = i + 1;
                    break;
                }
            }
            this.length = len;
            // A zero first byte has no marker bit and throws, with state still 0.
            if (len == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            this.state = 1;
        }
        // A width above maxLength returns -2 and resets state, with only the first byte consumed.
        if (this.length > maxLength) {
            this.state = 0;
            return -2;
        }
        if (this.length != 1) {
            input.readFully(buffer, 1, this.length - 1);
        }
        this.state = 0;
        return assembleVarint(this.buffer, this.length, removeLengthMask);
    }

    public VarintReader(byte[] buffer, int state, int length) {
        this.buffer = buffer;
        this.state = state;
        this.length = length;
    }
}
