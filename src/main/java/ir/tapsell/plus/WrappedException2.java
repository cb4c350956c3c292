/*
 * CodedException with code 1 by default, or an explicit code, plus a message and a cause.
 */
package ir.tapsell.plus;

public final class WrappedException2 extends CodedException {
    public WrappedException2(String str, Throwable th) {
        super(1, str, th);
    }

    public WrappedException2(int i, String str, Throwable th) {
        super(i, str, th);
    }
}
