/*
 * Transformer that takes a List and returns a new ArrayList of its non-null elements in their
 * original order; the input list is not modified.
 */
package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.List;

public final class NonNullFilter implements Transformer {
    public NonNullFilter() {}

    @Override
    public final Object apply(Object o) {
        List objects = (List) o;
        List<FilteredItem> onlyNonNull = new ArrayList<>();
        for (FilteredItem object : (List<FilteredItem>) objects)
            if (object != null)
                onlyNonNull.add(object);
        return onlyNonNull;
    }

    public NonNullFilter(int i) {}
}
