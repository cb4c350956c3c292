/*
 * Adds every element an iterator yields to a collection, returning true if any add changed it.
 */
package ir.tapsell.plus;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionUtils2 {
    public static boolean addAll(Collection addTo, Iterator iterator) {
        boolean modified = false;
        while (iterator.hasNext()) {
            modified |= addTo.add(iterator.next());
        }
        return modified;
    }
}
