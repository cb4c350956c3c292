/*
 * A key that matches on the reference identity of an object plus an index. Two equal but distinct
 * objects therefore give different keys.
 */
package ir.tapsell.plus;

public final class IdentityKey {
    public final Object identity;
    public final int index;

    public IdentityKey(Object obj, int i) {
        this.identity = obj;
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityKey)) {
            return false;
        }
        IdentityKey identityKey = (IdentityKey) obj;
        return this.identity == identityKey.identity && this.index == identityKey.index;
    }

    @Override
    public final int hashCode() {
        // This uses identityHashCode to agree with the == test in equals. The multiplication may
        // overflow, and the result wraps silently.
        return (System.identityHashCode(this.identity) * 65535) + this.index;
    }
}
