// Stands for kotlin.collections.CollectionsKt (collectionSizeOrDefault).
package ir.tapsell.plus;

import kotlin.collections.CollectionsKt;

public final class IterableSizes {
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
