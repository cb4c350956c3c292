/*
 * Orders lists of LayoutCandidate first by their largest element under ItemComparator, then by
 * list size, then by their largest element under SecondaryItemComparator.
 */
package ir.tapsell.plus;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ListOrderComparator implements Comparator {
    public ListOrderComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        List list = (List) obj;
        List list2 = (List) obj2;
        LayoutCandidate max = (LayoutCandidate) Collections.max(list, new ItemComparator(0));
        LayoutCandidate max2 = (LayoutCandidate) Collections.max(list2, new ItemComparator(0));
        // Each later key counts only when the earlier ones tie. Collections.max throws
        // NoSuchElementException on an empty list, so both lists must be non-empty.
        return CompareChain.fromResult(new ItemComparator(0).compare(max, max2)).compareInts(list.size(), list2.size()).compareWith((LayoutCandidate) Collections.max(list, new SecondaryItemComparator(0)), (LayoutCandidate) Collections.max(list2, new SecondaryItemComparator(0)), new SecondaryItemComparator(0)).result();
    }

    public ListOrderComparator(int i) {
    }
}
