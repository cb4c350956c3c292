/*
 * Immutable-style wrapper around a Map whose equals, hashCode and toString all delegate to that
 * map.
 */
package ir.tapsell.plus;

import java.util.Map;

public final class PropertyMap {
    public static final PropertyMap EMPTY = new ImmutableMapBuilder2().build2();
    /**
     * The map is stored as given, so later changes made through another reference show through
     * getMap and equality.
     */
    public final Map map;

    public PropertyMap(Map map) {
        this.map = map;
    }

    public final Map getMap() {
        return this.map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PropertyMap)) {
            return false;
        }
        // Under the Map contract, two wrappers with the same entries are equal even if their map
        // classes differ.
        return this.map.equals(((PropertyMap) obj).map);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }
}
