/*
 * Map.Entry view over another entry whose values are ke2 objects: the key passes through, getValue
 * returns m of the stored value, and setValue hands MessageLite values to k.
 */
package ir.tapsell.plus;

import com.google.protobuf.MessageLite;

import java.util.Map;

public final class LazyFieldEntry implements Map.Entry {
    public Map.Entry entry;

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        ke2 value = (ke2) this.entry.getValue();
        // A null stored value reads as null instead of calling m.
        if (value == null) {
            return null;
        }
        return value.m();
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        // Any other value, null included, gets IllegalArgumentException before the stored value is
        // read.
        if (obj instanceof MessageLite) {
            return ((ke2) this.entry.getValue()).k((MessageLite) obj);
        }
        throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
    }
}
