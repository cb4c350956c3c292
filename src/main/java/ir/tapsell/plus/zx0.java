// Stands for kotlin.collections.EmptyMap (a = the instance).
package ir.tapsell.plus;

import java.util.Map;
import kotlin.collections.MapsKt;

@SuppressWarnings("rawtypes")
public final class zx0 {
    public static final Map a = MapsKt.emptyMap();
}
