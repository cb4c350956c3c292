package ir.tapsell.plus;

import org.ta4j.core.num.Num;

public class TypicalPriceIndicator extends IndicatorBase<Num> {
    public TypicalPriceIndicator(sj barSeries) {
        super(barSeries);
    }

    @Override
    public final Num createValue(int i) {
        sj barSeries = this.series;
        bj bar = barSeries.O(i);
        Num highPrice = bar.X2();
        Num lowPrice = bar.K1();
        // Sum of three bar values divided by barSeries.a(3). For example, 12, 9 and 10 give 31
        // divided by that value.
        return highPrice.plus(lowPrice).plus(bar.F()).dividedBy(barSeries.a(3));
    }

    public TypicalPriceIndicator(sj barSeries, int i) {
        super(barSeries);
    }
}
