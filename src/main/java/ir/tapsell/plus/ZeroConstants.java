/*
 * Holds the constant 0; loading the class also wraps a new ErrorCallback(0).
 */
package ir.tapsell.plus;

public final class ZeroConstants implements ConstantsMarker {
  public static final int ZERO;

    static {
        ZERO = 0;
        ValueWrappers.wrap(new ErrorCallback(0));
    }
}
