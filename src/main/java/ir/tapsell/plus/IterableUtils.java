/*
 * Reads the first element of an iterable, or a fallback when there is none, and removes every
 * element matching a predicate, returning whether anything was removed. Removal uses the
 * iterator's remove unless the iterable is a random-access List. Such a list is compacted in
 * place, and the code falls back to index removals if the list refuses set.
 */
package ir.tapsell.plus;

import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class IterableUtils {
    public static Object getFirstOrDefault(Iterable iterable, Object obj) {
        Iterator2 listIterator = new ListIterator2((IterableSource) iterable);
        if (listIterator.hasNext()) {
            return listIterator.next();
        }
        return obj;
    }

    public static boolean removeMatching(Iterable iterable, Predicate2 predicate) {
        if (!(iterable instanceof RandomAccess) || !(iterable instanceof List)) {
            Iterator it = iterable.iterator();
            // getClass throws NullPointerException on a null predicate before any element is
            // visited.
            predicate.getClass();
            boolean removed = false;
            while (it.hasNext()) {
                if (predicate.test(it.next())) {
                    it.remove();
                    removed = true;
                }
            }
            return removed;
        }
        // Compact the kept elements to the front, then cut off the tail.
        List list = (List) iterable;
        predicate.getClass();
        int readIndex = 0;
        int writeIndex = 0;
        // Example: for [a, X, b] with only X matching, a stays, X is skipped and b is set at index
        // 1. Then subList(2, 3) is cleared, leaving [a, b] and returning true.
        while (readIndex < list.size()) {
            Object obj = list.get(readIndex);
            if (!predicate.test(obj)) {
                if (readIndex > writeIndex) {
                    try {
                        list.set(writeIndex, obj);
                    } catch (UnsupportedOperationException | IllegalArgumentException e) {
                        removeMatchingFallback(list, predicate, writeIndex, readIndex);
                        return true;
                    }
                }
                writeIndex++;
            }
            readIndex++;
        }
        list.subList(writeIndex, list.size()).clear();
        if (readIndex != writeIndex) {
            return true;
        }
        return false;
    }

    // Used when the list rejects set(): removes the remaining matches from the end, then the gap left by compaction.
    public static void removeMatchingFallback(List list, Predicate2 predicate, int writeIndex, int readIndex) {
        // Matches after readIndex are removed back to front so unvisited indices don't shift. Then
        // the slots from readIndex - 1 down to writeIndex are dropped, since they hold matches or
        // stale copies of elements already moved forward.
        for (int size = list.size() - 1; size > readIndex; size--) {
            if (predicate.test(list.get(size))) {
                list.remove(size);
            }
        }
        while (true) {
            readIndex--;
            if (readIndex >= writeIndex) {
                list.remove(readIndex);
            } else {
                return;
            }
        }
    }
}
