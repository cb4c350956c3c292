/*
 * Streams one block of a RingFile, starting four bytes past the block's position and stopping
 * after the block's length in bytes. Every advance goes through wrapPosition, so offsets wrap
 * inside the ring file, and remaining counts down to the end of stream.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public final class RingBufferInputStream extends InputStream {
    public final RingFile file;

    public int position;

    public int remaining;

    public RingBufferInputStream(RingFile ringFile, RingBlock ringBlock) {
        this.file = ringFile;
        int i = ringBlock.position;
        this.position = ringFile.wrapPosition(4 + i);
        this.remaining = ringBlock.length;
    }

    public final int read(byte[] bArr, int i, int i2) throws IOException {
        if (bArr == null) {
            throw new NullPointerException("buffer");
        } else if ((i | i2) < 0 || i2 > bArr.length - i) {
            throw new ArrayIndexOutOfBoundsException();
        } else {
            int i3 = this.remaining;
            if (i3 <= 0) {
                return -1;
            }
            // Requests are clamped to what is left: with 10 bytes remaining, a 16-byte request
            // returns 10, and the next call returns -1.
            if (i2 > i3) {
                i2 = i3;
            }
            this.file.readAt(this.position, i, i2, bArr);
            this.position = this.file.wrapPosition(this.position + i2);
            this.remaining -= i2;
            return i2;
        }
    }

    public final int read() throws IOException {
        if (this.remaining == 0) {
            return -1;
        }
        RingFile ringFile = this.file;
        RandomAccessFile randomAccessFile = ringFile.raf;
        int i = this.position;
        randomAccessFile.seek((long) i);
        int read = ringFile.raf.read();
        this.position = ringFile.wrapPosition(i + 1);
        this.remaining--;
        return read;
    }
}
