package ir.tapsell.plus;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** True for the last column of values (the latest period). */
public final class IsLast extends vd2 implements Function1 {
    public final List values;

    public IsLast(List values) {
        super(1);
        this.values = values;
    }

    @Override
    public final Object invoke(Object i) {
        return ((Number) i).intValue() == this.values.size() - 1;
    }
}
