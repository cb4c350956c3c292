/*
 * Read-only Map.Entry holding a key and a value fixed at construction.
 */
package ir.tapsell.plus;

import java.util.Map;

public final class ImmutableMapEntry implements Map.Entry, BaseContract.Marker2 {
    public final Object key;
    public final Object value;

    public ImmutableMapEntry(Object obj, Object obj2) {
        this.key = obj;
        this.value = obj2;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        // The throw null after the helper call makes sure setValue cannot return normally; if the
        // helper returns, a NullPointerException is thrown.
        ReadOnlyErrors.throwUnsupported();
        throw null;
    }
}
