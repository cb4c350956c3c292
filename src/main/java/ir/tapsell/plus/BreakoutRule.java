package ir.tapsell.plus;

import org.ta4j.core.num.Num;

public class BreakoutRule extends IndicatorBase<Boolean> {

    public final LowPriceIndicator closeIndicator;
    public final AverageIndicator averageIndicator;
    public final Num threshold;
    public int startIndex = -1;

    public BreakoutRule(BarSeriesContract series, int barCount, double threshold) {
        super(series);
        this.closeIndicator = new LowPriceIndicator(series, 0);
        this.averageIndicator = new AverageIndicator(closeIndicator, barCount);
        this.threshold = series.numOf(threshold);
    }

    @Override
    public final Boolean createValue(int breakoutIndex) {
        if (breakoutIndex < 3) {
            return false;
        }

        startIndex = breakoutIndex - 3;
        // the first bar must be bullish, followed by three qualifying bars
        return this.series.getBar(startIndex).isBullish() &&
                isBreakout(breakoutIndex - 2) &&
                isBreakout(breakoutIndex - 1) &&
                isBreakout(breakoutIndex);
    }

    public final boolean isBreakout(int breakoutIndex) {
        CandleBar prevBar = this.series.getBar(breakoutIndex - 1);
        CandleBar currentBar = this.series.getBar(breakoutIndex);

        boolean barToUse = currentBar.isBearish();

        if (!barToUse) {
            return false;
        }

        Num lastPrice = currentBar.getOpenPrice();
        Num currentPrice = this.closeIndicator.getValue(breakoutIndex);
        Num smaValue = this.averageIndicator.getValue(startIndex);
        Num thresholdValue = smaValue.o2(threshold);

        if (prevBar.isBullish()) {
            if (currentPrice.M2(thresholdValue)) {
                if (lastPrice.M2(prevBar.getHighPrice())) {
                    return true;
                }
            }
        } else {
            if (currentPrice.M2(thresholdValue)) {
                CandleBar prev = this.series.getBar(breakoutIndex - 1);
                CandleBar current = this.series.getBar(breakoutIndex);

                Num first = prev.getOpenPrice();
                Num fourth = prev.getClosePrice();
                Num second = current.getOpenPrice();
                Num third = current.getClosePrice();

                return second.M2(first) && second.m3(fourth) && third.M2(fourth);
            }
        }

        return false;
    }
}
