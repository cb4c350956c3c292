// Stands for kotlin.collections.CollectionsKt (listOf(element)).
package ir.tapsell.plus;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListFactory {
    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }
}
