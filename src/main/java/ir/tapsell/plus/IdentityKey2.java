/*
 * Map key pairing an index with a ProtoMessage that is compared by identity rather than equals, so
 * two equal but distinct messages give different keys.
 */
package ir.tapsell.plus;

public final class IdentityKey2 {
    public final int index;
    public final ProtoMessage key;

    public IdentityKey2(int i, ProtoMessage message) {
        this.key = message;
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityKey2)) {
            return false;
        }
        IdentityKey2 other = (IdentityKey2) obj;
        return this.key == other.key && this.index == other.index;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: the identity hash is multiplied by 65535 and the index is added,
        // and any int overflow simply wraps.
        return this.index + (System.identityHashCode(this.key) * 65535);
    }
}
