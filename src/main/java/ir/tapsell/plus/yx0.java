// Stands for kotlin.collections.EmptyList (a_4 = the instance).
package ir.tapsell.plus;

import java.util.List;
import kotlin.collections.CollectionsKt;

@SuppressWarnings("rawtypes")
public final class yx0 {
    public static final List a_4 = CollectionsKt.emptyList();
}
