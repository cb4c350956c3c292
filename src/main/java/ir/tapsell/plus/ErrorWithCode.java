/*
 * Checked exception that carries a Dimensions error code and is built either from a message or
 * around a causing Throwable.
 */
package ir.tapsell.plus;

public final class ErrorWithCode extends Exception {
    public final Dimensions errorCode;

    public ErrorWithCode(String str, Dimensions dimensions) {
        super(str);
        this.errorCode = dimensions;
    }

    public ErrorWithCode(Throwable th, Dimensions dimensions) {
        super(th);
        this.errorCode = dimensions;
    }
}
