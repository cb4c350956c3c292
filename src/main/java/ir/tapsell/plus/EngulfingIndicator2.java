package ir.tapsell.plus;

import org.ta4j.core.num.Num;

public class EngulfingIndicator2 extends IndicatorBase<Boolean> {
    public EngulfingIndicator2(BarSeriesContract barSeriesContract) {
        super(barSeriesContract);
    }

    @Override // ir.tapsell.plus.IndicatorBase
    public final Boolean createValue(int i) {
        if (i < 1) {
            return Boolean.FALSE;
        }
        BarSeriesContract barSeriesContract = this.series;
        PriceBar bar = barSeriesContract.getBar(i - 1);
        PriceBar bar2 = barSeriesContract.getBar(i);
        if (bar.isBearish() && bar2.isBullish()) {
            Num closePrice = bar.getClosePrice();
            Num openPrice = bar.getOpenPrice();
            Num closePrice2 = bar2.getClosePrice();
            Num openPrice2 = bar2.getOpenPrice();
            return Boolean.valueOf(closePrice2.m3(closePrice) && closePrice2.M2(openPrice) && openPrice2.m3(closePrice) && openPrice2.M2(openPrice));
        }
        return Boolean.FALSE;
    }

    public EngulfingIndicator2(BarSeriesContract barSeriesContract, int i) {
        super(barSeriesContract);
    }
}
