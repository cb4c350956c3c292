/*
 * Holds a key and the two values that collided on it, and turns them into an
 * IllegalArgumentException on demand.
 */
package ir.tapsell.plus;

public final class DuplicateKeyFactory
{
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;
    
    public DuplicateKeyFactory(final Object key, final Object firstValue, final Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
    
    /**
     * The message pairs the key with each value, e.g. "Multiple entries with same key: a=1 and
     * a=2", and String.valueOf prints null parts as null. The exception is returned rather than
     * thrown, so the caller must throw it.
     */
    public final IllegalArgumentException createDuplicateKeyError() {
        final Object key = this.key;
        final String value = String.valueOf(key);
        final Object firstValue = this.firstValue;
        final String value2 = String.valueOf(firstValue);
        final String value3 = String.valueOf(key);
        final String value4 = String.valueOf(this.secondValue);
        final String message = io.netty.util.internal.SharedHelpers.builderOf("Multiple entries with same key: ", value, "=", value2, " and ")
                .append(value3).append("=").append(value4).toString();
        return new IllegalArgumentException(message);
    }
}
