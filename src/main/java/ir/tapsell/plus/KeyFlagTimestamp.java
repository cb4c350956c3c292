/*
 * Immutable value that holds a name, an enabled flag and a long timestamp, all set once in the
 * constructor.
 */
package ir.tapsell.plus;

public final class KeyFlagTimestamp {

    public final String name;

    public final boolean enabled;

    public final long timestamp;

    public KeyFlagTimestamp(String str, boolean z, long j) {
        this.name = str;
        this.enabled = z;
        this.timestamp = j;
    }
}
