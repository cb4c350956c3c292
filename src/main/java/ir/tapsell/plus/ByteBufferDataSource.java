/*
 * Serves an in-memory ByteBuffer through the BoxReader interface, so callers can read, seek and
 * slice it as if it were a stream; every offset is a position in that buffer.
 */
package ir.tapsell.plus;

import java.nio.ByteBuffer;

public final class ByteBufferDataSource implements BoxReader {
    public final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer bb) {
        // The duplicate shares the bytes but keeps its own position and limit, so reads and seeks
        // here never move the caller's buffer.
        this.buffer = bb.duplicate();
    }

    @Override // ir.tapsell.plus.BoxReader
    public final int read(ByteBuffer byteBuffer) {
        // End of data is reported only when the destination has room; a full destination gets 0
        // instead. For example, 10 bytes left and 4 free copies 4 and returns 4.
        if (this.buffer.remaining() == 0 && byteBuffer.remaining() > 0) {
            return -1;
        }
        int limit = Math.min(byteBuffer.remaining(), this.buffer.remaining());
        byte[] bytes = new byte[limit];
        this.buffer.get(bytes);
        byteBuffer.put(bytes);
        return limit;
    }

    @Override // ir.tapsell.plus.BoxReader
    public final ByteBuffer getSlice(long start, long length) {
        // The position is saved and restored so slicing does not disturb sequential reads. start
        // and length are cast to int, and length must not exceed the bytes after start.
        int pos = this.buffer.position();
        this.buffer.position((int) start);
        ByteBuffer slice = this.buffer.slice();
        slice.limit((int) length);
        this.buffer.position(pos);
        return slice;
    }

    @Override // ir.tapsell.plus.BoxReader
    public final void close() {
    }

    @Override // ir.tapsell.plus.BoxReader
    public final void seek(long newPosition) {
        this.buffer.position((int) newPosition);
    }

    @Override // ir.tapsell.plus.BoxReader
    public final long getPosition() {
        return this.buffer.position();
    }

    @Override // ir.tapsell.plus.BoxReader
    public final long getLimit() {
        return this.buffer.limit();
    }
}
