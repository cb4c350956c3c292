/*
 * Sort key that orders first by timestamp and, for equal timestamps, by counter, with both
 * compared as signed longs.
 */
package ir.tapsell.plus;

public final class OrderKey implements Comparable<OrderKey> {

    public long timestamp = -9223372036854775807L;
    public long counter;
    public final ByteBuffer2 lock = new ByteBuffer2();

    @Override
    public int compareTo(OrderKey other) {
        int x = Long.compare(timestamp, other.timestamp);
        if (x != 0) {
            return x;
        }
        return Long.compare(counter, other.counter);
    }

}
