/*
 * Holds a chunk's type and size as read from an 8-byte header.
 */
package ir.tapsell.plus;

import java.io.IOException;

public final class ChunkHeader {
    public final int chunkType;
    public final long chunkSize;

    public ChunkHeader(int i, long j) {
        this.chunkType = i;
        this.chunkSize = j;
    }

    /**
     * Copies 8 bytes into the shared buffer through peekFully and resets its position to 0. It
     * then reads the type int and an unsigned little-endian size, which is kept in a long so sizes
     * above Integer.MAX_VALUE stay positive.
     */
    public static ChunkHeader read(MediaInput mediaInput, ByteBuffer2 byteBuffer2) throws IOException {
        mediaInput.peekFully(byteBuffer2.data, 0, 8);
        byteBuffer2.setPosition(0);
        return new ChunkHeader(byteBuffer2.readInt(), byteBuffer2.readLittleEndianUnsignedInt());
    }
}
