// Stands for kotlin.collections.CollectionsKt (Z = removeAll(predicate) on a mutable list).
package ir.tapsell.plus;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class o60 {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> boolean Z(List<T> list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
