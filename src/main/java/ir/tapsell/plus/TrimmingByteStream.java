/*
 * Byte buffer that turns its contents into a string in the linked reader's charset, leaving out
 * one trailing carriage return.
 */
package ir.tapsell.plus;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class TrimmingByteStream extends ByteArrayOutputStream {

    public final CharsetLineReader reader;

    public TrimmingByteStream(CharsetLineReader reader, int i) {
        super(i);
        this.reader = reader;
    }

    @Override
    public final String toString() {
        int i = this.count;
        // Drop a trailing carriage return
        if (i > 0 && this.buf[i - 1] == 13) {
            i--;
        }
        try {
            return new String(this.buf, 0, i, this.reader.charset.name());
        } catch (UnsupportedEncodingException e) {
            // The charset name comes from a Charset instance, so this exception is treated as
            // impossible.
            throw new AssertionError(e);
        }
    }
}
