/*
 * Evaluates a denominator criterion and then a numerator criterion over the same inputs, either
 * per position or per trade record. It returns numOf(0) from the series as soon as either result
 * passes its B() check, and otherwise combines the numerator with the denominator through g3.
 * betterThan ranks results only through m3.
 */
package ir.tapsell.plus;

import org.ta4j.core.num.Num;

/**
 * Combines a numerator and a denominator criterion.
 * <p>
 * Returns zero when the denominator or the numerator value is zero.
 *
 */
public class SafeDivisionRule extends IndustryWeight {

    public final NumeratorCriterion numerator;
    public final DenominatorCriterion denominator;

    public SafeDivisionRule() {
        super(0);
        this.denominator = new DenominatorCriterion(0);
        this.numerator = new NumeratorCriterion(0);
    }

    @Override
    public final Num calculatePosition(PriceSeries series, OperationContext operationContext) {
        // The denominator is computed first, so when its check passes the numerator is never
        // computed.
        Num denominator = this.denominator.calculatePosition(series, operationContext);

        if (denominator.B()) {
            return series.numOf(0);
        }

        Num numerator = this.numerator.calculatePosition(series, operationContext);
        if (numerator.B()) {
            return series.numOf(0);
        }

        return numerator.g3(denominator);
    }

    @Override
    public final Num calculateRecord(PriceSeries inputBars, TradeHistory evaluation) {
        // Same order as calculatePosition, applied to a whole trade history.
        Num denominator = this.denominator.calculateRecord(inputBars, evaluation);
       if (denominator.B()) {
            return inputBars.numOf(0);
        }

        Num numerator = this.numerator.calculateRecord(inputBars, evaluation);
       if (numerator.B()) {
            return inputBars.numOf(0);
        }

        return numerator.g3(denominator);
    }

    @Override
    public final boolean betterThan(Num firstValue, Num secondValue) {
        // Ordering comes only from firstValue.m3(secondValue); there is no tie-break.
        return firstValue.m3(secondValue);
    }
}
