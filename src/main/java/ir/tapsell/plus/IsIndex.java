package ir.tapsell.plus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** True for the column at index. */
public final class IsIndex extends Lambda implements Function1 {
    public final int index;

    public IsIndex(int index) {
        super(1);
        this.index = index;
    }

    @Override
    public final Object invoke(Object i) {
        return ((Number) i).intValue() == this.index;
    }
}
