package ir.tapsell.plus;

import java.io.InputStream;

/**
 * An {@link InputStream} backed by a {@link RopeByteString}, which we can use to traverse the
 * {@link LeafByteString}s underlying the ROPE without copying data. To avoid materializing large
 * amounts of {@link LeafByteString}s, we use a {@link RopePieceIterator}. This lets us
 * limit the amount of {@link LeafByteString}s traversed all at once.
 */
public final class RopeInputStream extends InputStream {
    public final RopeByteString source;
    public RopePieceIterator pieceIterator;
    public LeafByteString currentBuffer;
    public int currentOffset;
    public int currentLength;
    /** Number of bytes before {@link #currentBuffer}. */
    public int bytesBeforeCurrent;
    public int markPosition;

    public RopeInputStream(RopeByteString source) {
        this.source = source;
        this.pieceIterator = new RopePieceIterator(source);
        // Assumes the rope yields at least one piece, since size() is called on it at once.
        this.currentBuffer = pieceIterator.nextPiece();
        this.currentLength = currentBuffer.size();
        this.currentOffset = 0;
        this.bytesBeforeCurrent = 0;
    }

    @Override
    public final int available() {
        // The position is bytesBeforeCurrent + currentOffset. For a total of 100 with 30 bytes
        // before and offset 5, that leaves 65.
        return source.totalLength - (bytesBeforeCurrent + currentOffset);
    }

    @Override
    public final void mark(int readAheadLimit) {
        // readAheadLimit is ignored. reset rebuilds from the start, so the mark stays valid
        // however far the stream reads.
        markPosition = bytesBeforeCurrent + currentOffset;
    }

    @Override
    public final boolean markSupported() {
        return true;
    }

    @Override
    public final int read(byte[] output, int offset, int length) {
        if (output == null) {
            throw new NullPointerException();
        } else if (offset < 0 || length < 0 || length > output.length - offset) {
            throw new IndexOutOfBoundsException();
        }

        int bytesRead = readSkipInternal(output, offset, length);
        if (bytesRead == 0) {
            // A zero-length request returns 0 unless the stream is at its end. Otherwise, nothing
            // read means end of stream and -1.
            return (length <= 0 && bytesBeforeCurrent + currentOffset != source.totalLength) ? 0 : -1;
        }
        return bytesRead;
    }

    @Override
    public final synchronized void reset() {
        // Restarts from the first piece and skips forward markPosition bytes, so the cost grows
        // with the mark position. Without a prior mark, markPosition is 0 and this rewinds to the
        // start.
        this.pieceIterator = new RopePieceIterator(this.source);
        this.currentBuffer = pieceIterator.nextPiece();
        this.currentLength = currentBuffer.size();
        this.currentOffset = 0;
        this.bytesBeforeCurrent = 0;
        readSkipInternal(null, 0, markPosition);
    }

    @Override
    public final long skip(long length) {
        if (length < 0) {
            throw new IndexOutOfBoundsException();
        }
        // Clamped because readSkipInternal takes an int. The return value is the count actually
        // skipped, which is fewer at end of stream.
        length = length > Integer.MAX_VALUE ? Integer.MAX_VALUE : length;
        return readSkipInternal(null, 0, (int) length);
    }

    @Override
    public final int read() {
        // Moves off a fully read piece first, so currentOffset is inside the current buffer before
        // the byte is read.
        advanceIfCurrentBufferFullyRead();
        if (currentBuffer == null) {
            return -1;
        }
        // Otherwise, we advance the internal state past the current byte.
        return currentBuffer.byteAt(currentOffset++) & 0xFF;
    }

    /**
     * Skips to the next buffer if we are at the end of the current one.
     */
    public final void advanceIfCurrentBufferFullyRead() {
        if (currentBuffer != null && currentOffset == currentLength) {
            // We are at the end of the buffer.
            bytesBeforeCurrent += currentLength;
            // bytesBeforeCurrent grows by the finished piece's length first, so the overall
            // position stays continuous across pieces.
            currentOffset = 0;
            if (pieceIterator.hasNext()) {
                currentBuffer = pieceIterator.nextPiece();
                currentLength = currentBuffer.size();
            } else {
                // A null buffer marks end of stream; later calls leave the state unchanged.
                currentBuffer = null;
                currentLength = 0;
            }
        }
    }

    /**
     * Reads or skips up to {@code length} bytes. When {@code output} is non-{@code null} the bytes
     * are copied into it in bulk; when it is {@code null} they are skipped. This assumes some
     * validation has already been performed and the request is valid.
     */
    public final int readSkipInternal(byte[] output, int offset, int length) {
        int initialOffset = offset;
        int remaining = length;
        // Ends when the request is met or the rope runs out. The return value counts only the
        // bytes actually moved.
        while (remaining > 0) {
            advanceIfCurrentBufferFullyRead();
            if (currentBuffer == null) {
                break;
            }
            // Copies no more than what is left of the current piece, then loops to advance.
            int bytesToCopy = Math.min(currentLength - currentOffset, remaining);
            if (output != null) {
                currentBuffer.copyToInternal(output, currentOffset, offset, bytesToCopy);
                offset += bytesToCopy;
            }
            remaining -= bytesToCopy;
            currentOffset += bytesToCopy;
        }
        return length - remaining;
    }
}
