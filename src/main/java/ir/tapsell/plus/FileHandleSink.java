/*
 * Writes bytes into a shared file handle at a tracked offset, moving the offset forward after each
 * write so successive writes follow each other. Closing lowers the handle's open-stream count
 * under the handle's lock, and the handle itself is closed only when this was its last open stream
 * and the handle is already marked closed.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

public final class FileHandleSink implements ByteSink {
    public boolean closed;
    public final FileHandle fileHandle;
    public long position;

    public FileHandleSink(FileHandle fileHandle, long position) {
        this.fileHandle = fileHandle;
        this.position = position;
    }

    @Override
    public final void close() throws IOException {
        // Repeat closes return early, so one sink lowers the shared count only once.
        if (closed) return;
        closed = true;
        FileHandle fh = fileHandle;
        ReentrantLock lock = fh.lock;
        lock.lock();
        try {
            int curOpenHandles = --fh.openStreamCount;
            // Other streams still open, or the handle not yet marked closed: leave it open.
            // Example: count 2 drops to 1, so the method returns.
            if (curOpenHandles != 0) return;
            if (!fh.closed) return;
        } finally {
            lock.unlock();
        }
        // Runs after the lock is released, once both checks have passed.
        fh.closeHandle();
    }

    @Override
    public final void flush() throws IOException {
        if (closed) throw new IllegalStateException("closed");
        fileHandle.flushHandle();
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void write(Buffer source, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        if (!(!closed)) {
            throw new IllegalStateException("closed");
        }
        fileHandle.writeAt(position, source, byteCount);
        // Example: at position 100, writing 20 bytes leaves the next write starting at 120.
        position += byteCount;
    }
}
