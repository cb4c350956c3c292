/*
 * Function that ignores its argument and returns the stored double, boxed, from apply. compose and
 * andThen delegate to the default helpers of the j$ function library. In every method both switch
 * branches do the same thing, so the type field does not change any result.
 */
package ir.tapsell.plus;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class ConstantFunction implements Function {
    public final int type;
    public final double value;

    public ConstantFunction(double value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final Function compose(Function before) {
        return switch (type) {
            case 0 -> Function$_CC.$default$compose(this, before);
            default -> Function$_CC.$default$compose(this, before);
        };
    }

    @Override
    public final Object apply(Object t) {
        return switch (type) {
            case 0 -> value;
            default -> value;
        };
    }

    @Override
    public final Function andThen(Function after) {
        return switch (type) {
            case 0 -> Function$_CC.$default$andThen(this, after);
            default -> Function$_CC.$default$andThen(this, after);
        };
    }
}
