// Stands for kotlin.collections.EmptyList (EMPTY = the instance).
package ir.tapsell.plus;

import java.util.List;
import kotlin.collections.CollectionsKt;

@SuppressWarnings("rawtypes")
public final class EmptyListHolder {
    public static final List EMPTY = CollectionsKt.emptyList();
}
