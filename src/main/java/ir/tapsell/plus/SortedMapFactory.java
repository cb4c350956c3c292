/*
 * Creates a new empty TreeMap ordered by the stored comparator on every create call; a null
 * comparator gives natural key order.
 */
package ir.tapsell.plus;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public final class SortedMapFactory extends MapSupplier {
    public final Comparator comparator;

    public SortedMapFactory(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override // ir.tapsell.plus.MapSupplier
    public final Map create() {
        return new TreeMap(this.comparator);
    }
}
