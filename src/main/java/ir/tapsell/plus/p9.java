// Stands for kotlin.collections.ArraysKt (So = asList, v7 = filterNotNull).
package ir.tapsell.plus;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class p9 {
    public static <T> List<T> So(T[] array) {
        return ArraysKt.asList(array);
    }

    public static <T> List<T> v7(T[] array) {
        return ArraysKt.filterNotNull(array);
    }
}
