// Stands for kotlin.collections.CollectionsKt (G = collectionSizeOrDefault).
package ir.tapsell.plus;

import kotlin.collections.CollectionsKt;

public final class k60 {
    public static int G(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
