package ir.lorritor.broker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ir.tapsell.plus.BrokerSymbolSearchResult;
import kotlin.jvm.functions.Function1;

/**
 * Each call takes one item, and the result comes from Intrinsics.areEqual on that item's c and this item's c.
 */
public final class ItemCodeMatcher extends Lambda implements Function1 {
    public final BrokerSymbolSearchResult item;

    public ItemCodeMatcher(BrokerSymbolSearchResult symbolItem) {
        super(1);
        this.item = symbolItem;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a BrokerSymbolSearchResult throws ClassCastException before the comparison.
        BrokerSymbolSearchResult other = (BrokerSymbolSearchResult) obj;
        Intrinsics.checkNotNullParameter(other, "it");
        return Intrinsics.areEqual(other.c, this.item.c);
    }
}
