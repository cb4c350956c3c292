/*
 * Input stream whose single-byte read always returns -1, so it reads as empty.
 */
package ir.tapsell.plus;

import java.io.InputStream;

public final class EmptyInputStream extends InputStream {
    @Override
    public final int read() {
        return -1;
    }
}
