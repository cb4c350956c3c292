/*
 * Trading rule that, for an open position in the given record, compares the indicator value at the
 * index with a level derived from the entry price, the threshold and 100, by one formula for buy
 * entries and another for sell. With a null record or no open position it is not satisfied; every
 * result goes to logResult first.
 */
package ir.tapsell.plus;

import org.ta4j.core.num.Num;

public class ThresholdRule2 extends BaseRule {
    public final IndicatorSeries indicator;
    public final Num threshold;
    public final Num hundred;

    public ThresholdRule2(IndicatorSeries<Num> indicator, Number threshold) {
        // A plain Number threshold goes through toNum so it shares the indicator's Num type.
        this(indicator, indicator.toNum(threshold));
    }

    public ThresholdRule2(IndicatorSeries<Num> indicator, Num threshold) {
        this.indicator = indicator;
        this.threshold = threshold;
        // 100 is also built with toNum so all arithmetic stays in that Num type.
        this.hundred = indicator.toNum(100);
    }

    @Override
    public final boolean isSatisfied(int index, rs4 tradingRecord) {
        boolean satisfied = false;
        if (tradingRecord != null) {
            TradePosition currentPosition = tradingRecord.getCurrentPosition();
            if (currentPosition.isOpened()) {
                Num price = currentPosition.entry.price;
                Num value = (Num) this.indicator.getValue(index);
                if (currentPosition.entry.isBuy()) {
                    satisfied = value.N1(price.o2(this.hundred.h1(this.threshold).g3(this.hundred)));
                } else {
                    satisfied = value.G1(price.o2(this.hundred.i1(this.threshold).g3(this.hundred)));
                }
            }
        }
        logResult(index, satisfied);
        return satisfied;
    }
}
