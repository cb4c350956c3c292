/*
 * Lazily parsed mvhd box whose version comes from its full-box header.
 */
package ir.tapsell.plus;

import java.nio.ByteBuffer;

public abstract class MovieHeaderBox extends LazyBox {
    public int version;

    public MovieHeaderBox(String type) {
        super("mvhd");
    }

    public final int getVersion() {
        // Parses on first access so that version holds the value read from the header.
        if (!isParsed) {
            parseDetails();
        }
        return version;
    }

    // Reads the one-byte version and the three-byte flags field.
    public final long parseVersionAndFlags(ByteBuffer byteBuffer) {
        version = PaddedRectangle7.toUnsignedInt(byteBuffer.get());
        PaddedRectangle7.readUInt16(byteBuffer);
        byteBuffer.get();
        return 4;
    }
}
