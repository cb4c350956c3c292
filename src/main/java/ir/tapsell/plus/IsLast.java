package ir.tapsell.plus;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** True for the last column of values (the latest period). */
public final class IsLast extends Lambda implements Function1 {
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
