/*
 * Presents a sorted set through a predicate, keeping the wrapped set's order and comparator. Range
 * views wrap the matching range of the wrapped set with the same predicate, while first and last
 * search the wrapped set for the nearest accepted element.
 */
package ir.tapsell.plus;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;

public final class FilteredSortedSet extends FilteredSet implements SortedSet {
    public FilteredSortedSet(Set set, Predicate2 predicate2) {
        super(set, predicate2);
    }

    @Override // java.util.SortedSet
    public final Comparator comparator() {
        return ((SortedSet) this.unfiltered).comparator();
    }

    @Override // java.util.SortedSet
    public final SortedSet headSet(Object obj) {
        return new FilteredSortedSet(((SortedSet) this.unfiltered).headSet(obj), this.predicate);
    }

    @Override // java.util.SortedSet
    public final Object first() {
        // Walks the wrapped set in ascending order and returns the first accepted element; the
        // getClass calls throw NullPointerException for a null iterator or predicate.
        Iterator it = this.unfiltered.iterator();
        it.getClass();
        Predicate2 predicate2 = this.predicate;
        predicate2.getClass();
        while (it.hasNext()) {
            Object next = it.next();
            if (predicate2.apply(next)) {
                return next;
            }
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.SortedSet
    public final Object last() {
        SortedSet sortedSet = (SortedSet) this.unfiltered;
        // Each rejected last element narrows the search to the head set below it, e.g. {1,2,3,4}
        // with an odd-only predicate rejects 4 and returns 3; when nothing matches, last() on the
        // emptied head set throws NoSuchElementException.
        while (true) {
            Object objLast = sortedSet.last();
            if (this.predicate.apply(objLast)) {
                return objLast;
            }
            sortedSet = sortedSet.headSet(objLast);
        }
    }

    @Override // java.util.SortedSet
    public final SortedSet subSet(Object obj, Object obj2) {
        return new FilteredSortedSet(((SortedSet) this.unfiltered).subSet(obj, obj2), this.predicate);
    }

    @Override // java.util.SortedSet
    public final SortedSet tailSet(Object obj) {
        return new FilteredSortedSet(((SortedSet) this.unfiltered).tailSet(obj), this.predicate);
    }
}
