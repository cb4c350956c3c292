/*
 * UnaryOperator over Num that applies one of six Num methods with a fixed operand, chosen by an
 * int code given at construction. apply casts its input to Num and calls the chosen method on it
 * with the stored operand, so the input is the receiver and the operand is the argument. andThen
 * and compose fall through to the interface defaults for every code.
 */
package ir.tapsell.plus;


import java.util.function.Function;
import java.util.function.UnaryOperator;


public final class NumBinaryOperator implements UnaryOperator {

    public final int operation;

    public final Num operand;

    /**
     * The operand comes first here and the code second; there is no range check, so any code
     * outside 0 to 4 selects h1.
     */
    public NumBinaryOperator(Num num, int operation) {
        this.operation = operation;
        this.operand = num;
    }

    public final Function andThen(Function function) {
        switch (this.operation) {
            case 0:
                return UnaryOperator.super.andThen(function);
            case 1:
                return UnaryOperator.super.andThen(function);
            case 2:
                return UnaryOperator.super.andThen(function);
            case 3:
                return UnaryOperator.super.andThen(function);
            case 4:
                return UnaryOperator.super.andThen(function);
            default:
                return UnaryOperator.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Codes 0 to 4 select g3, I3, i1, o2 and r3; any other code uses h1, and a non-Num input
        // fails the cast.
        switch (this.operation) {
            case 0:
                return ((Num) obj).g3(this.operand);
            case 1:
                return ((Num) obj).I3(this.operand);
            case 2:
                return ((Num) obj).i1(this.operand);
            case 3:
                return ((Num) obj).o2(this.operand);
            case 4:
                return ((Num) obj).r3(this.operand);
            default:
                return ((Num) obj).h1(this.operand);
        }
    }

    public final Function compose(Function function) {
        switch (this.operation) {
            case 0:
                return UnaryOperator.super.compose(function);
            case 1:
                return UnaryOperator.super.compose(function);
            case 2:
                return UnaryOperator.super.compose(function);
            case 3:
                return UnaryOperator.super.compose(function);
            case 4:
                return UnaryOperator.super.compose(function);
            default:
                return UnaryOperator.super.compose(function);
        }
    }
}
