/*
 * Models a box whose type is always "moov", whatever name the constructor receives. parse records
 * the reader and the content bounds, then moves past the content without reading it.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.nio.ByteBuffer;

public class MovieBox extends AbstractBox implements Box {
    protected final String type;

    public MovieBox(String name) {
        type = "moov";
    }

    // Records where the content starts and ends, skipping over it
    @Override
    public final void parse(final BoxReader reader, final ByteBuffer header, final long size, final RequestHandler boxParser)
            throws IOException {
        reader.getPosition();
        header.remaining();
        header.remaining();
        this.dataSource = reader;
        startPosition = reader.getPosition();
        // The end offset is the start plus size; for example, start 100 and size 40 give 140.
        reader.setPosition(reader.getPosition() + size);
        endPosition = reader.getPosition();
        this.boxParser = boxParser;
    }

    @Override
    public final String getType() {
        return type;
    }
}
