/*
 * Presents a sequence of ByteBuffers as one InputStream, reading through each buffer in turn. The
 * iterable constructor counts the buffers and then loads the first one. Each read uses the current
 * buffer's backing array or, for a direct buffer, its native address. It then moves a private
 * cursor and loads the next buffer once the cursor reaches the limit. End of stream is when
 * currentIndex equals bufferCount. The no-argument constructor leaves both counters at 0, so its
 * reads return -1 at once.
 */
package ir.tapsell.plus;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;

public final class ByteBufferInputStream extends InputStream {
    /**
     * 0 when built from an iterable, 1 from the no-argument constructor. It picks the UnsafeMemory
     * and advanceBy path or the DirectMemory and advanceByUnsafe path.
     */
    public final int mode;
    public long currentAddress;
    public byte[] currentArray;
    public ByteBuffer currentBuffer;
    public int bufferCount;
    /**
     * Read cursor within currentBuffer, kept apart from the buffer's own position, which reads
     * leave unchanged.
     */
    public int bufferPosition;
    public int currentArrayOffset;
    /**
     * Index of the current buffer. It starts at -1 so the first advance lands on 0, and it reaches
     * bufferCount after the last buffer.
     */
    public int currentIndex;
    public boolean isArrayBacked;
    public Iterator iterator;

    public ByteBufferInputStream() {
        this.mode = 1;
    }

    /**
     * Increments currentIndex even when no buffer is left. With two buffers the index goes -1, 0,
     * 1, 2, and 2 equals bufferCount, so read returns -1.
     */
    public final boolean advanceBuffer() {
        this.currentIndex++;
        Iterator it = this.iterator;
        if (!it.hasNext()) {
            return false;
        }
        ByteBuffer byteBuffer = (ByteBuffer) it.next();
        this.currentBuffer = byteBuffer;
        this.bufferPosition = byteBuffer.position();
        if (this.currentBuffer.hasArray()) {
            this.isArrayBacked = true;
            this.currentArray = this.currentBuffer.array();
            this.currentArrayOffset = this.currentBuffer.arrayOffset();
        } else {
            this.isArrayBacked = false;
            // For a direct buffer the base address is stored, and reads add bufferPosition to it.
            this.currentAddress = UnsafeMemory.addressOf(this.currentBuffer);
            this.currentArray = null;
        }
        return true;
    }

    public final void advanceBy(int i) {
        int i2 = this.bufferPosition + i;
        this.bufferPosition = i2;
        // Only an exact match with limit moves to the next buffer, so callers must never advance
        // past the bytes left; both read methods clamp their counts for this.
        if (i2 == this.currentBuffer.limit()) {
            advanceBuffer();
        }
    }

    public final void advanceByUnsafe(int i) {
        int i2 = this.bufferPosition + i;
        this.bufferPosition = i2;
        if (i2 == this.currentBuffer.limit()) {
            advanceBufferUnsafe();
        }
    }

    /**
     * Same steps as advanceBuffer, but takes the direct-buffer address from DirectMemory.
     */
    public final boolean advanceBufferUnsafe() {
        this.currentIndex++;
        Iterator it = this.iterator;
        if (!it.hasNext()) {
            return false;
        }
        ByteBuffer byteBuffer = (ByteBuffer) it.next();
        this.currentBuffer = byteBuffer;
        this.bufferPosition = byteBuffer.position();
        if (this.currentBuffer.hasArray()) {
            this.isArrayBacked = true;
            this.currentArray = this.currentBuffer.array();
            this.currentArrayOffset = this.currentBuffer.arrayOffset();
        } else {
            this.isArrayBacked = false;
            this.currentAddress = DirectMemory.addressOf(this.currentBuffer);
            this.currentArray = null;
        }
        return true;
    }

    @Override
    public final int read() {
        int i;
        int f;
        switch (this.mode) {
            case 0:
                if (this.currentIndex == this.bufferCount) {
                    return -1;
                }
                if (this.isArrayBacked) {
                    // The buffer can start partway into its array, so arrayOffset is added to the
                    // cursor to get the array index.
                    int i2 = this.bufferPosition + this.currentArrayOffset;
                    byte[] bArr = this.currentArray;
                    i = bArr[i2] & 255;
                    advanceBy(1);
                } else {
                    long j = this.bufferPosition + this.currentAddress;
                    i = UnsafeMemory.MEMORY.getByte(j) & 255;
                    advanceBy(1);
                }
                return i;
            default:
                if (this.currentIndex == this.bufferCount) {
                    return -1;
                }
                if (this.isArrayBacked) {
                    int i4 = this.bufferPosition + this.currentArrayOffset;
                    byte[] bArr2 = this.currentArray;
                    f = bArr2[i4] & 255;
                    advanceByUnsafe(1);
                } else {
                    long j2 = this.bufferPosition + this.currentAddress;
                    f = DirectMemory.MEMORY.getByte(j2) & 255;
                    advanceByUnsafe(1);
                }
                return f;
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) {
        int position;
        switch (this.mode) {
            case 0:
                if (this.currentIndex == this.bufferCount) {
                    return -1;
                }
                // Clamps the request to the bytes left in this buffer, so one call never spans two
                // buffers. With limit 10, cursor 7 and 5 requested, 3 bytes are copied and 3 is
                // returned.
                int limit = this.currentBuffer.limit() - this.bufferPosition;
                if (i2 > limit) {
                    i2 = limit;
                }
                if (this.isArrayBacked) {
                    System.arraycopy(this.currentArray, this.bufferPosition + this.currentArrayOffset, bArr, i, i2);
                    advanceBy(i2);
                } else {
                    // Saves the buffer's position, moves it to the cursor for the relative get,
                    // then restores it, so the buffer's own position is not changed.
                    int position2 = this.currentBuffer.position();
                    this.currentBuffer.position(this.bufferPosition);
                    this.currentBuffer.get(bArr, i, i2);
                    this.currentBuffer.position(position2);
                    advanceBy(i2);
                }
                return i2;
            default:
                if (this.currentIndex == this.bufferCount) {
                    return -1;
                }
                int limit2 = this.currentBuffer.limit();
                position = this.bufferPosition;
                int i3 = limit2 - position;
                if (i2 > i3) {
                    i2 = i3;
                }
                if (this.isArrayBacked) {
                    System.arraycopy(this.currentArray, position + this.currentArrayOffset, bArr, i, i2);
                    advanceByUnsafe(i2);
                } else {
                    int position3 = this.currentBuffer.position();
                    this.currentBuffer.position(this.bufferPosition);
                    this.currentBuffer.get(bArr, i, i2);
                    this.currentBuffer.position(position3);
                    advanceByUnsafe(i2);
                }
                return i2;
        }
    }

    /**
     * Iterates the iterable twice, once to count and once to read, so it must yield the same
     * buffers each time.
     */
    public ByteBufferInputStream(Iterable iterable) {
        this.mode = 0;
        this.iterator = iterable.iterator();
        this.bufferCount = 0;
        Iterator it2 = iterable.iterator();
        while (it2.hasNext()) {
            it2.next();
            this.bufferCount++;
        }
        // Set to -1 so that the increment in advanceBuffer selects buffer 0.
        this.currentIndex = -1;
        if (advanceBuffer()) {
            return;
        }
        // With no buffers, fallback values keep currentBuffer non-null. currentIndex and
        // bufferCount are both 0, so every read returns -1.
        this.currentBuffer = com.google.protobuf.x0.d;
        this.currentIndex = 0;
        this.bufferPosition = 0;
        this.currentAddress = 0L;
    }
}
