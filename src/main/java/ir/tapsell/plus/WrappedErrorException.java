/*
 * Wraps a throwable together with an integer code, and both go to the parent coded exception.
 */
package ir.tapsell.plus;

public final class WrappedErrorException
  extends CodedException {
    public WrappedErrorException(final Throwable t, final int n) {
        super(t, n);
    }

    public WrappedErrorException(final Throwable t, final int n, final int n2) {
        super(t, n);
    }
}
