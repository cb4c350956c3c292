/*
 * Declares one method that turns a double into a string.
 */
package ir.tapsell.plus;

public interface DoubleFormatter {
    String format(double value);
}
