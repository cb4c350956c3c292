/*
 * Presents the keys of a map whose values are collections as a Set. Lookups, equality, hashing and
 * size all come from the map or its key set. Removal goes through the map, so the owning
 * MultimapImpl's totalSize falls by the number of values dropped.
 */
package ir.tapsell.plus;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class KeySetView extends CollectionSafeSet {
    public final MultimapImpl owner;
    public final Map map;

    public KeySetView(MultimapImpl owner, Map map) {
        this.owner = owner;
        // getClass throws NullPointerException on a null map, so a missing map fails at
        // construction instead of on first use.
        map.getClass();
        this.map = (Map) map;
    }

    @Override
    public final void clear() {
        // Removes each key through the iterator one at a time, so every removal passes through
        // KeyIterator's remove.
        Iterator iterator = iterator();

        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }

    }

    @Override
    public final boolean contains(Object o) {
        return map.containsKey(o);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || map.keySet().equals(o);
    }

    @Override
    public final int hashCode() {
        return map.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator(this, map.entrySet().iterator());
    }

    @Override
    public final boolean remove(Object o) {
        Collection collection = (Collection) map.remove(o);

        // A key mapped to an empty collection is still removed from the map, but the method
        // returns false because no values were dropped. For a three-element collection, totalSize
        // falls by 3 and the method returns true.
        if (collection != null) {
            int i = collection.size();

            collection.clear();
            owner.totalSize -= i;
            if (i > 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int size() {
        return map.size();
    }
}
