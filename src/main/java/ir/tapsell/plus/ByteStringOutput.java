/*
 * Collects written bytes in a list of chunks so growing never copies earlier data: writes fill
 * buffer, and flushFullBuffer moves a full buffer into flushedBuffers and allocates a fresh one.
 * toByteString closes off the current chunk and returns ByteSource.concat over all chunks.
 * flushedSize plus count is always the total written, and the public write and size methods
 * synchronize on this.
 */
package ir.tapsell.plus;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public final class ByteStringOutput extends OutputStream {
    public static final byte[] EMPTY_ARRAY = new byte[0];
    public final int initialCapacity;
    public final ArrayList flushedBuffers;
    public int flushedSize;
    public byte[] buffer;
    public int count;

    public ByteStringOutput() {
        this.initialCapacity = 128;
        this.flushedBuffers = new ArrayList();
        this.buffer = new byte[128];
    }

    public final synchronized int size() {
        return this.flushedSize + this.count;
    }

    public final synchronized ByteSource toByteString() {
        int used = this.count;
        byte[] current = this.buffer;
        // A full buffer is handed over whole and replaced by EMPTY_ARRAY so later writes cannot
        // touch it; a partial one is copied because its array keeps being reused from index 0.
        if (used >= current.length) {
            this.flushedBuffers.add(new LiteralBytes(this.buffer));
            this.buffer = EMPTY_ARRAY;
        } else if (used > 0) {
            ArrayList flushedBuffers = this.flushedBuffers;
            byte[] copyOf = Arrays.copyOf(current, used);
            flushedBuffers.add(new LiteralBytes(copyOf));
        }

        this.flushedSize += this.count;
        this.count = 0;
        return ByteSource.concat(this.flushedBuffers);
    }

    /**
     * Expects buffer to be full. The next size is the largest of initialCapacity, half of
     * flushedSize and minLength, e.g. after 128 flushed bytes a 72-byte remainder still gets 128.
     */
    public final void flushFullBuffer(int minLength) {
        flushedBuffers.add(new LiteralBytes(buffer));
        flushedSize += buffer.length;
        int newSize = Math.max(flushedSize >>> 1, minLength);
        newSize = Math.max(initialCapacity, newSize);
        buffer = new byte[newSize];
        count = 0;
    }

    @Override
    public final synchronized void write(int b) {
        if (this.count == this.buffer.length) {
            this.flushFullBuffer(1);
        }

        this.buffer[this.count++] = (byte) b;
    }

    @Override
    public final synchronized void write(byte[] b, int off, int len) {
        byte[] current = this.buffer;
        int capacity = current.length;
        int used = this.count;
        int remainingLength = capacity - used;
        if (len <= remainingLength) {
            System.arraycopy(b, off, current, used, len);
            this.count += len;
        } else {
            System.arraycopy(b, off, current, used, remainingLength);
            off += remainingLength;
            len -= remainingLength;
            this.flushFullBuffer(len);
            System.arraycopy(b, off, this.buffer, 0, len);
            this.count = len;
        }
    }

    public final String toString() {
        return String.format("<ByteString.Output@%s size=%d>", new Object[]{Integer.toHexString(System.identityHashCode(this)), Integer.valueOf(this.size())});
    }
}
