/*
 * Holds a list that takeItems hands out once, leaving an immutable empty list behind; setItems
 * stores a mutable copy of the given list.
 */
package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PendingList {

    public List items;

    public final List takeItems() {
        List it = items;
        items = Collections.EMPTY_LIST;
        return it;
    }

    public final void setItems(List items) {
        this.items = new ArrayList(items);
    }

    public PendingList() {
        items = Collections.EMPTY_LIST;
    }

}
