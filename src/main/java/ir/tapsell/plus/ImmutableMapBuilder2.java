/*
 * One-shot builder. Entries collect in a HashMap, and build2 wraps it in an unmodifiable
 * PropertyMap and nulls the field, so a second build2 throws IllegalStateException.
 */
package ir.tapsell.plus;

import java.util.Collections;
import java.util.HashMap;

public final class ImmutableMapBuilder2 {
    public HashMap entries = new HashMap();

    public final PropertyMap build2() {
        HashMap hashMap = this.entries;
        if (hashMap == null) {
            throw new IllegalStateException("cannot call build() twice");
        }
        PropertyMap propertyMap = new PropertyMap(Collections.unmodifiableMap(hashMap));
        this.entries = null;
        return propertyMap;
    }
}
