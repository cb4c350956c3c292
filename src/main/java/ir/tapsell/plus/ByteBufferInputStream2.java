/*
 * Presents a ByteBuffer as an InputStream by reading, skipping and resetting directly on the
 * buffer's own position, so any other code holding the same buffer sees the stream's progress and
 * the stream sees theirs.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * An InputStream that reads data from a ByteBuffer.
 */
public final class ByteBufferInputStream2 extends InputStream {
    public final ByteBuffer buffer;

    /**
     * Position saved by mark(int), or -1 if no position was saved.
     */
    public int markPosition = -1;

    public ByteBufferInputStream2(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int available() {
        return buffer.remaining();
    }

    @Override
    public synchronized void mark(int readlimit) {
        // The readlimit is ignored; the saved position stays usable until the next mark call,
        // however much is read in between.
        markPosition = buffer.position();
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public int read() {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        // Masking turns a signed byte such as 0xFF (-1) into 255, keeping results in 0 to 255 so
        // -1 can only mean end of data.
        return buffer.get() & 0xFF;
    }

    @Override
    public synchronized void reset() throws IOException {
        if (markPosition == -1) {
            throw new IOException("Cannot reset to unset mark position");
        }
        ((Buffer) buffer).position(markPosition);
    }

    @Override
    public long skip(long byteCount) {
        if (!buffer.hasRemaining()) {
            // An exhausted buffer yields -1 here rather than 0.
            return -1;
        }

        // Caps the skip at what remains, e.g. 25 requested with 10 left moves the position by 10
        // and returns 10.
        long toRead = Math.min(byteCount, buffer.remaining());
        ((Buffer) buffer).position((int) (buffer.position() + toRead));
        return toRead;
    }

    @Override
    public int read(byte[] byteArray, int offset, int byteCount) {
        if (!buffer.hasRemaining()) {
            return -1;
        }

        // Same capping for reads: asking for 8 bytes with 3 remaining copies 3 into the array at
        // offset and returns 3.
        int toRead = Math.min(byteCount, buffer.remaining());
        buffer.get(byteArray, offset, toRead);
        return toRead;
    }
}
