package ir.tapsell.plus;

import java.util.function.UnaryOperator;

/** A value transformed on its own, for NumTransform: kind 0 keeps it, 1 takes its absolute value, 2 squares it. */
public final class NumUnaryOperator implements UnaryOperator<Num> {
    public final int kind;

    public NumUnaryOperator(int kind) {
        this.kind = kind;
    }

    @Override
    public Num apply(Num value) {
        switch (kind) {
            case 0:
                return value;
            case 1:
                return value.abs();
            default:
                return value.multipliedBy(value);
        }
    }
}
