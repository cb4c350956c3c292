/*
 * Applies one fixed operation to a Num, chosen by kind at construction, so one class serves as
 * square root, natural log or absolute value operator.
 */
package ir.tapsell.plus;


import java.util.function.Function;
import java.util.function.UnaryOperator;


public final class MathFunction implements UnaryOperator {
    /** Selects the operation: 0 square root, 1 natural logarithm, otherwise absolute value. */
    public final int kind;

    public MathFunction(int kind) {
        this.kind = kind;
    }

    public Function andThen(Function after) {
        return UnaryOperator.super.andThen(after);
    }

    @Override
    public Object apply(Object obj) {
        int i = this.kind;
        Num num = (Num) obj;
        switch (i) {
            case 0:
                return num.sqrt();
            case 1:
                // Uses Math.log on the double value rather than Num.log, so 0 yields negative
                // infinity and negatives yield a double NaN, both wrapped by numOf.
                return num.numOf(Math.log(num.doubleValue()));
            default:
                return num.abs();
        }
    }

    public Function compose(Function before) {
        return UnaryOperator.super.compose(before);
    }
}
