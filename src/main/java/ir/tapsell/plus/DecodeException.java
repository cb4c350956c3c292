/*
 * Checked IOException for decode failures; the four constructors set a message and/or cause, and
 * the last one ignores its int argument.
 */
package ir.tapsell.plus;

import java.io.IOException;

public final class DecodeException extends IOException {
    private static final long serialVersionUID = 1L;

    public DecodeException(String str) {
        super(str);
    }

    public DecodeException(String str, Throwable th) {
        super(str, th);
    }

    public DecodeException(Throwable th) {
        super(th);
    }

    public DecodeException(String str, int i) {
        super(str);
    }
}
