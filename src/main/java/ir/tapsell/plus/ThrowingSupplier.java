/*
 * A supplier whose get may throw any checked Exception, which leaves handling to the caller.
 */
package ir.tapsell.plus;

public interface ThrowingSupplier {
  Object get() throws Exception;
}
