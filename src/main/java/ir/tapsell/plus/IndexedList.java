/*
 * Pairs a ReadOnlyList made from the given list with an int array of indices, which is stored as
 * given.
 */
package ir.tapsell.plus;

import java.util.List;

public final class IndexedList {
    public final ReadOnlyList items;
    public final int[] indices;

    public IndexedList(List list, int[] indices) {
        this.items = ReadOnlyList.copyOf(list);
        this.indices = indices;
    }
}
