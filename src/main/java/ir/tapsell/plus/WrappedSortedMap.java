/*
 * Sorted map view over a multimap's sorted delegate. Range views wrap the delegate's own ranges
 * and share the same multimap, and the key set is built once and cached.
 */
package ir.tapsell.plus;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class WrappedSortedMap extends AsMapView implements SortedMap {
    public final MultimapImpl multimap;

    public SortedSet sortedKeySet;

    public WrappedSortedMap(MultimapImpl multimapImpl, SortedMap sortedMap) {
        super(multimapImpl, sortedMap);
        this.multimap = multimapImpl;
    }

    public SortedMap getSortedDelegate() {
        return (SortedMap) delegate;
    }

    /**
     * Subclasses can override this to supply a different key set view; it is built over the same
     * multimap and sorted delegate.
     */
    public SortedSet createKeySet() {
        return new SortedKeySetView(this.multimap, getSortedDelegate());
    }

    @Override
    public final Comparator comparator() {
        return getSortedDelegate().comparator();
    }

    /**
     * After the first call, the same key set instance is returned.
     */
    public SortedSet getSortedKeySet() {
        SortedSet sortedSet = this.sortedKeySet;
        if (sortedSet != null) {
            return sortedSet;
        }
        SortedSet createdKeySet = createKeySet();
        this.sortedKeySet = createdKeySet;
        return createdKeySet;
    }

    /**
     * As with any SortedMap, an empty delegate throws NoSuchElementException here and in lastKey.
     */
    @Override
    public final Object firstKey() {
        return getSortedDelegate().firstKey();
    }

    @Override
    public SortedMap headMap(Object obj) {
        // The head, sub and tail views each return a new wrapper over the delegate's range, with
        // its own cached key set.
        return new WrappedSortedMap(this.multimap, getSortedDelegate().headMap(obj));
    }

    @Override
    public Set keySet() {
        return getSortedKeySet();
    }

    @Override
    public final Object lastKey() {
        return getSortedDelegate().lastKey();
    }

    @Override
    public SortedMap subMap(Object obj, Object obj2) {
        return new WrappedSortedMap(this.multimap, getSortedDelegate().subMap(obj, obj2));
    }

    @Override
    public SortedMap tailMap(Object obj) {
        return new WrappedSortedMap(this.multimap, getSortedDelegate().tailMap(obj));
    }
}
