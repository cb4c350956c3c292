/*
 * Parse error that always carries the fixed invalid-wire-type message, whatever description is
 * passed.
 */
package ir.tapsell.plus;

public final class InvalidWireTypeException extends ParseException2 {
  public InvalidWireTypeException(final String description) {
    super("Protocol message tag had invalid wire type.", 0);
  }
}
