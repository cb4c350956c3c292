/*
 * Criterion that combines a NumeratorRule result and a SafeDivisionRule result, using the same
 * steps for a single position and for a whole trade history. When the numerator's B() holds, the
 * result is 0. When the denominator's B() holds, it is 1. Otherwise the two values are combined
 * through g3 and then i0.
 */
package ir.tapsell.plus;

import org.ta4j.core.num.Num;

public class RatioIndicator extends CriterionBase {
    public final NumeratorRule numerator = new NumeratorRule();
    public final SafeDivisionRule denominator = new SafeDivisionRule();

    public RatioIndicator() {
        super(0);
    }

    @Override
    public final Num calculateForPosition(final PriceSeries barSeries, final TradePosition position) {
        final Num numeratorValue = this.numerator.calculateForPosition(barSeries, position);
        if (numeratorValue.B()) {
            return barSeries.numOf(0);
        }
        final Num denominatorValue = this.denominator.calculateForPosition(barSeries, position);
        // The denominator is computed only after the numerator check has passed.
        if (denominatorValue.B()) {
            return barSeries.numOf(1);
        }
        return numeratorValue.g3(denominatorValue).i0();
    }

    @Override
    public final Num calculateForHistory(final PriceSeries barSeries, final TradeHistory tradeHistory) {
        final Num numeratorValue = this.numerator.calculateForHistory(barSeries, tradeHistory);
        if (numeratorValue.B()) {
            return barSeries.numOf(0);
        }
        final Num denominatorValue = this.denominator.calculateForHistory(barSeries, tradeHistory);
        if (denominatorValue.B()) {
            return barSeries.numOf(1);
        }
        return numeratorValue.g3(denominatorValue).i0();
    }

    @Override
    public final boolean isBetter(final Num num, final Num num2) {
        // Which of two values is better is decided solely by num.m3(num2).
        return num.m3(num2);
    }
}
