/*
 * Contract for a reader that flushes, reports more data, maps positions to indexes, and fills
 * holders and buffers.
 */
package ir.tapsell.plus;

import java.io.IOException;

public interface StreamReader {
    void flush() throws IOException;

    boolean hasMore();

    int indexFor(long position);

    int readInto(FormatHolder holder, SampleBuffer buffer, int flags);
}
