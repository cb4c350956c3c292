// Stands for kotlin.collections.CollectionsKt (i = arrayListOf, v = indices, w = lastIndex, x = listOf, F = throwIndexOverflow).
package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public final class i60 {
    public static void F() {
        CollectionsKt.throwIndexOverflow();
    }

    @SafeVarargs
    public static <T> ArrayList<T> i(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static IntRange v(Collection<?> collection) {
        return new IntRange(0, collection.size() - 1);
    }

    public static int w(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }

    @SafeVarargs
    public static <T> List<T> x(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
