// Stands for kotlin.collections.MapsKt (m = toSortedMap).
package ir.tapsell.plus;

import java.util.Map;
import java.util.SortedMap;
import kotlin.collections.MapsKt;

public final class xn2 {
    public static <K extends Comparable<? super K>, V> SortedMap<K, V> m(Map<? extends K, ? extends V> map) {
        return MapsKt.toSortedMap(map);
    }
}
