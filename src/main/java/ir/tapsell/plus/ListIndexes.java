// Stands for kotlin.collections.CollectionsKt (throwIndexOverflow).
package ir.tapsell.plus;

import kotlin.collections.CollectionsKt;

public final class ListIndexes {
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
