/*
 * An operation parameterised by one fixed double. compute derives a number from the context's
 * entry and optional exit values, calculate combines the fixed value with the entry and close
 * prices, and computeAt ignores its index and defers to compute.
 */
package ir.tapsell.plus;

import org.ta4j.core.num.Num;

public class ConstantOperation implements NumOperation {

    private static final long serialVersionUID = -8808559507754156097L;

    public final double value;

    /**
     * Constructor.
     *
     * @param value the value
     */
    public ConstantOperation(double value) {
        this.value = value;
    }
    @Override
    public final boolean equalsOperation(NumOperation operation) {
        // Matches only an instance of exactly this class holding an equal double; because the
        // comparison uses ==, a NaN value never matches, and 0.0 matches -0.0.
        return this.getClass().equals(operation.getClass())
               && ((ConstantOperation) operation).value == value;
    }

    @Override
    public final Num compute(OperationContext context) {
        // With no entry the result is null; with an entry but no exit it is the entry's value
        // unchanged.
        if (context.entry != null) {
            return context.exit != null ? context.entry.value.h1(context.exit.value) : context.entry.value;
        }
        return null;
    }

    @Override
    public final Num calculate(Num closePrice, Num entryPrice) {
        return entryPrice.a(this.value).o2(closePrice).o2(entryPrice);
    }

    @Override
    public final Num computeAt(OperationContext context, int index) {
        return compute(context);
    }

}
