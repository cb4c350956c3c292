/*
 * Function object that appends each string it receives to a captured list and returns Unit, for
 * use as a collecting callback.
 */
package ir.tapsell.plus;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectStringLambda extends Lambda implements Function1 {
    public final int kind;
    /**
     * The list being filled; the creator keeps the same reference and sees each append.
     */
    public final ArrayList $this_collectTo;

    public CollectStringLambda(int i, ArrayList arrayList) {
        // Arity is always 1 whatever kind is; kind only picks the switch branch, and both branches
        // append in the same way.
        super(1);
        this.kind = i;
        this.$this_collectTo = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String it = (String) obj;
                // Null input throws before the list is touched, in either branch.
                Intrinsics.checkNotNullParameter(it, "it");
                this.$this_collectTo.add(it);
                return Unit.INSTANCE;
            default:
                String it2 = (String) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                this.$this_collectTo.add(it2);
                return Unit.INSTANCE;
        }
    }
}
