/*
 * Abstract source that reports a count through count().
 */
package ir.tapsell.plus;

public abstract class ValueSource {
    public abstract int count();
}
