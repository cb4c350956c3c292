/*
 * CodedException carrying a cause and an int code. The three-argument constructor drops its last
 * int and delegates to the two-argument one.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

public final class WrappedException extends CodedException {
    public WrappedException(@Nullable Throwable th, int i) {
        super(th, i);
    }

    public WrappedException(Throwable th, int i, int i2) {
        this(th, i);
    }
}
