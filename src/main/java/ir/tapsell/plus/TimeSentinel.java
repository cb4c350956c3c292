/*
 * Wraps one long. NOT_SET holds one above Long.MIN_VALUE.
 */
package ir.tapsell.plus;

public final class TimeSentinel {
    public final long value;
    public static final TimeSentinel NOT_SET = new TimeSentinel(-9223372036854775807L);

    public TimeSentinel(long value) {
        this.value = value;
    }
}
