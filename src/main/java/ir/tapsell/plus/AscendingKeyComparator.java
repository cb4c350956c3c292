/*
 * Orders KeyedItem objects by ascending int key for raw Comparator APIs.
 */
package ir.tapsell.plus;

import java.util.Comparator;

public final class AscendingKeyComparator implements Comparator {
    public AscendingKeyComparator() {}

    @Override
    public final int compare(Object obj, Object obj2) {
        KeyedItem first = (KeyedItem) obj;
        KeyedItem second = (KeyedItem) obj2;
        // Negative when the first key is smaller, zero on equal keys; arguments that are not
        // KeyedItem throw ClassCastException.
        return first.key - second.key;
    }

    public AscendingKeyComparator(int unused) {}
}
