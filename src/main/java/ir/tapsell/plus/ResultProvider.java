/*
 * Pairs a result's source with its value, and the value is returned as an untyped Object.
 */
package ir.tapsell.plus;

public interface ResultProvider {
    ResultSource getSource();

    Object getValue();
}
