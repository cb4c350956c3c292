/*
 * Guava Function whose conversion is fixed by the kind given at construction: kind 0 passes a
 * String to MediaType.a, kind 1 copies a Collection into an ImmutableMultiset, and any other kind
 * passes a Map to TreeBasedTable.b.
 */
package ir.tapsell.plus;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.TreeBasedTable;
import com.google.common.net.MediaType;

import java.util.Collection;
import java.util.Map;

public final class ConvertingFunction implements Function {
    //region FIELDS
    public final int kind;
    //endregion

    //region CONSTRUCTOR
    public ConvertingFunction(int kind) {
        this.kind = kind;
    }
    //endregion

    //region METHODS
    @Override  // from Function
    public Object apply(Object from) {
        // The input must have the type its branch casts to; for example kind 7 takes the default
        // branch, so a non-Map input throws ClassCastException there.
        switch (kind) {
            case 0:
                return MediaType.a((String) from);
            case 1:
                return ImmutableMultiset.copyOf((Collection) from);
            default:
                return TreeBasedTable.b((Map) from);
        }
    }
    //endregion
}
