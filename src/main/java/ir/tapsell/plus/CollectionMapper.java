/*
 * Task continuation whose result depends on mode. Mode 0 gathers every task's result from items
 * into a new list, and any other mode copies items into a list and returns TaskHelper.combine of
 * that list.
 */
package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class CollectionMapper implements TaskContinuation {
    public final int mode;
    public final Collection items;

    @Override
    public final Object then(Task task) {
        return switch (mode) {
            case 0 -> {
                ArrayList arrayList = new ArrayList();
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    // Elements are cast to Task, so any other element type fails with
                    // ClassCastException; the results keep the collection's iteration order.
                    arrayList.add(((Task) it.next()).getResult());
                }
                yield arrayList;
            }
            default -> {
                ArrayList arrayList2 = new ArrayList();
                arrayList2.addAll(this.items);
                yield TaskHelper.combine(arrayList2);
            }
        };
    }

    public CollectionMapper(Collection items, int mode) {
        this.mode = mode;
        this.items = items;
    }
}
