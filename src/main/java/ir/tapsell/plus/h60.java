// Stands for kotlin.collections.CollectionsKt (e = listOf(element)).
package ir.tapsell.plus;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class h60 {
    public static <T> List<T> e(T element) {
        return CollectionsKt.listOf(element);
    }
}
