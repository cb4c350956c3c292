/*
 * Exception subtype that can wrap a cause; every constructor passes 0 to the parent.
 */
package ir.tapsell.plus;

public final class ExceptionWrapper extends ExceptionBase {
    public ExceptionWrapper() {
        super(0);
    }

    public ExceptionWrapper(Throwable th) {
        super(th, 0);
    }

    public ExceptionWrapper(Throwable th, int i) {
        super(th, 0);
    }
}
