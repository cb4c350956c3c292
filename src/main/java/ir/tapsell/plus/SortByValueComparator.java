package ir.tapsell.plus;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries by their Double value, ascending. type is kept as given by the caller.
 */
public final class SortByValueComparator<K> implements Comparator<Map.Entry<K, Double>> {
    public final int type;

    public SortByValueComparator(int type) {
        this.type = type;
    }

    @Override
    public int compare(Map.Entry<K, Double> a, Map.Entry<K, Double> b) {
        return a.getValue().compareTo(b.getValue());
    }
}
