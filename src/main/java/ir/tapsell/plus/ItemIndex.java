/*
 * Read-only view offering a size, a long for each index, and the items after a given long.
 */
package ir.tapsell.plus;

import java.util.List;

public interface ItemIndex {
    List getItemsAfter(long j);

    int size();

    long getIdAt(int i);
}
