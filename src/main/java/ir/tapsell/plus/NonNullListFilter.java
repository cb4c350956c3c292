/*
 * Copies a list into a new ArrayList without its null elements.
 */
package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.List;

public final class NonNullListFilter implements Transformer {
    public NonNullListFilter() {}

    @Override
    public final Object apply(Object obj) {
        // Order is kept and the input is not changed; empty input gives an empty list, null input
        // throws NullPointerException and a non-ListItem element throws ClassCastException from
        // the loop's cast.
        ArrayList arrayList = new ArrayList();
        for (ListItem item : (List<ListItem>) obj) {
            if (item != null) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    public NonNullListFilter(int unused) {}
}
