/*
 * NavigableSet view over the keys of a NavigableMap held by the base class. Navigation queries
 * pass straight to the map's key methods. Head, tail, sub and descending sets wrap the matching
 * map view with the same owner multimap, so they remain views rather than copies.
 */
package ir.tapsell.plus;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

public final class NavigableKeySet extends KeySetBase implements NavigableSet {
    public final MultimapImpl owner;

    public NavigableKeySet(MultimapImpl multimap, NavigableMap navigableMap) {
        super(multimap, navigableMap);
        this.owner = multimap;
    }

    @Override
    public final SortedMap getBackingMap() {
        return (NavigableMap) map;
    }

    @Override
    public final Object ceiling(Object obj) {
        // Returns the smallest key equal to or above obj, or null when there is none.
        return ((NavigableMap) map).ceilingKey(obj);
    }

    @Override
    public final Iterator descendingIterator() {
        return descendingSet().iterator();
    }

    @Override
    public final NavigableSet descendingSet() {
        // The map's descending view is wrapped, so descending iteration and pollLast work on the
        // same keys in reverse.
        return new NavigableKeySet(this.owner, ((NavigableMap) map).descendingMap());
    }

    @Override
    public final Object floor(Object obj) {
        return ((NavigableMap) map).floorKey(obj);
    }

    @Override
    public final SortedSet headSet(Object obj) {
        // Like SortedSet.headSet, the one-argument form excludes the end key.
        return headSet(obj, false);
    }

    @Override
    public final Object higher(Object obj) {
        return ((NavigableMap) map).higherKey(obj);
    }

    @Override
    public final Object lower(Object obj) {
        return ((NavigableMap) map).lowerKey(obj);
    }

    @Override
    public final Object pollFirst() {
        // Returns null on an empty set. Otherwise it takes the lowest key and removes it through
        // the iterator's remove.
        KeyIterator keyIterator = (KeyIterator) iterator();
        if (!keyIterator.hasNext()) {
            return null;
        }
        Object k = keyIterator.next();
        keyIterator.remove();
        return k;
    }

    @Override
    public final Object pollLast() {
        // Removes through the descending iterator, so the highest key is the one removed.
        Iterator descendingIterator = descendingIterator();
        if (!descendingIterator.hasNext()) {
            return null;
        }
        Object next = descendingIterator.next();
        descendingIterator.remove();
        return next;
    }

    @Override
    public final SortedSet subSet(Object obj, Object obj2) {
        // The start key is included and the end key excluded, as SortedSet requires.
        return subSet(obj, true, obj2, false);
    }

    @Override
    public final SortedSet tailSet(Object obj) {
        // The start key is included, as SortedSet requires.
        return tailSet(obj, true);
    }

    @Override
    public final NavigableSet headSet(Object obj, boolean z) {
        return new NavigableKeySet(this.owner, ((NavigableMap) map).headMap(obj, z));
    }

    @Override
    public final NavigableSet subSet(Object obj, boolean z, Object obj2, boolean z2) {
        return new NavigableKeySet(this.owner, ((NavigableMap) map).subMap(obj, z, obj2, z2));
    }

    @Override
    public final NavigableSet tailSet(Object obj, boolean z) {
        return new NavigableKeySet(this.owner, ((NavigableMap) map).tailMap(obj, z));
    }
}
