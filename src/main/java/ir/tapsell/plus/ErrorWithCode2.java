/*
 * BaseError subtype whose one-string constructor uses no cause and code 2000, while the other
 * constructors forward message, cause and code as given.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

public final class ErrorWithCode2 extends BaseError {
    @Deprecated
    public ErrorWithCode2(String str) {
        super(str, null, 2000);
    }

    public ErrorWithCode2(@Nullable String str, @Nullable Throwable th, int i) {
        super(str, th, i);
    }

    public ErrorWithCode2(String str, Throwable th, int i, int i2) {
        super(str, th, i);
    }
}
