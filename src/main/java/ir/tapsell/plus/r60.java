// Stands for kotlin.collections.CollectionsKt (J1 = getOrNull, a3 = plus, j4 = toLongArray, l4 = toMutableList, u2/v2 = maxOrNull, v1 = first).
package ir.tapsell.plus;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class r60 {
    public static <T> T J1(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> List<T> a3(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }

    public static long[] j4(Collection<Long> collection) {
        return CollectionsKt.toLongArray(collection);
    }

    public static <T> List<T> l4(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }

    public static <T extends Comparable<? super T>> T u2(Iterable<? extends T> iterable) {
        return CollectionsKt.maxOrNull(iterable);
    }

    public static <T> T v1(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static Double v2(Iterable<Double> iterable) {
        return CollectionsKt.maxOrNull(iterable);
    }
}
