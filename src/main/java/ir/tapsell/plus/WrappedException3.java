/*
 * Checked exception that wraps a cause; both constructors pass only the throwable to Exception.
 */
package ir.tapsell.plus;

public final class WrappedException3 extends Exception {
    public WrappedException3(Throwable throwable) {
        super(throwable);
    }

    public WrappedException3(Throwable throwable, int i) {
        super(throwable);
    }
}
