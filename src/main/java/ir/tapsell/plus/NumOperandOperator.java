package ir.tapsell.plus;

import java.util.function.UnaryOperator;

/**
 * A value combined with a fixed operand, for NumTransform: kind 0 adds it, 1 multiplies by it,
 * 2 divides by it, 3 takes the remainder, 4 subtracts it and 5 raises to it.
 */
public final class NumOperandOperator implements UnaryOperator<Num> {
    public final Num operand;
    public final int kind;

    public NumOperandOperator(Num operand, int kind) {
        this.operand = operand;
        this.kind = kind;
    }

    @Override
    public Num apply(Num value) {
        switch (kind) {
            case 0:
                return value.plus(operand);
            case 1:
                return value.multipliedBy(operand);
            case 2:
                return value.dividedBy(operand);
            case 3:
                return value.remainder(operand);
            case 4:
                return value.minus(operand);
            default:
                return value.pow(operand);
        }
    }
}
