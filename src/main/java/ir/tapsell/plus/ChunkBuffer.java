/*
 * Gathers the bytes of one chunk type into a growable array, after a three-byte prefix that the
 * constructor fills once and start never clears. Calls go start, then append any number of times,
 * then cancel. start may not be called while a chunk is active. append and cancel do nothing when
 * the type passed to start did not match this buffer's type.
 */
package ir.tapsell.plus;

import java.util.Arrays;

public final class ChunkBuffer {
    public final int type;
    public byte[] buffer;
    public int size;
    public boolean active;
    public boolean finished;

    public ChunkBuffer(int type, int preSize) {
        this.type = type;
        this.buffer = new byte[131];
        this.buffer[2] = 1;
    }

    public final void start(int type) {
        Preconditions4.checkState(!this.active);
        this.active = type == this.type;
        if (this.active) {
            this.size = 3;
            this.finished = false;
        }
    }

    public final void append(byte[] data, int offset, int limit) {
        if (!this.active)
            return;
        int readLength = limit - offset;
        if (this.buffer.length < this.size + readLength)
            this.buffer = Arrays.copyOf(this.buffer, (this.size + readLength) * 2);
        System.arraycopy(data, offset, this.buffer, this.size, readLength);
        this.size += readLength;
    }

    public final boolean cancel(int discardPadding) {
        if (!this.active)
            return false;
        this.size -= discardPadding;
        this.active = false;
        this.finished = true;
        return true;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    /**
     * Clears only the flags; the bytes and size stay until the next matching start resets size to
     * 3.
     */
    public final void reset() {
        this.active = false;
        this.finished = false;
    }
}
