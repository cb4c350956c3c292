package ir.tapsell.plus;

import kotlin.jvm.functions.Function1;

/** True for the column at index. */
public final class IsIndex extends vd2 implements Function1 {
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
