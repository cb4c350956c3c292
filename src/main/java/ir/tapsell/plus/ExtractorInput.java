/*
 * Declares, on top of ByteReader, a positioned byte input with read, skip and peek operations over
 * a buffer, offset and length, each of which may throw IOException. It also declares accessors for
 * the length, the position and the peek position. The AllowEnd variants take a flag and return a
 * boolean, unlike the void readFully and peekFully.
 */
package ir.tapsell.plus;

import java.io.IOException;

public interface ExtractorInput extends ByteReader {
    void skipFully(int length) throws IOException;

    int skip(int length) throws IOException;

    @Override
    int read(byte[] buffer, int offset, int length) throws IOException;

    boolean readFullyAllowEnd(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException;

    boolean peekFullyAllowEnd(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException;

    void advancePeekPosition(int length) throws IOException;

    int peek(byte[] buffer, int offset, int length) throws IOException;

    void readFully(byte[] buffer, int offset, int length) throws IOException;

    void peekFully(byte[] buffer, int offset, int length) throws IOException;

    long getLength();

    long getPosition();

    long getPeekPosition();

    void resetPeekPosition();
}
