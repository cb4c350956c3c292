/*
 * Pairs a fixed string key with a mutable timestamp that starts at 0.
 */
package ir.tapsell.plus;

public final class TimedKey {
    public final String key;
    public long timestamp;

    public TimedKey(String str) {
        this.key = str;
    }
}
