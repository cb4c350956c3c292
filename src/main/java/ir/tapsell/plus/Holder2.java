/*
 * Mutable holder that groups a timestamp, a count and an arbitrary value.
 */
package ir.tapsell.plus;

public final class Holder2 {
    public long timestamp;

    public int count;

    public Object value;
}
