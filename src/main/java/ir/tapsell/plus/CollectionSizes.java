// Stands for kotlin.collections.CollectionsKt (sizeOrDefault = collectionSizeOrDefault).
package ir.tapsell.plus;

import kotlin.collections.CollectionsKt;

public final class CollectionSizes {
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
