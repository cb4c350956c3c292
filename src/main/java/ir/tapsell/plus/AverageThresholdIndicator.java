package ir.tapsell.plus;

import org.ta4j.core.num.Num;

public class AverageThresholdIndicator extends IndicatorBase<Boolean> {
    public final NumTransform series;
    public final AverageIndicator average;
    public final Num threshold;

    public AverageThresholdIndicator(BarSeries series, int timeFrame, double over) {
        super(series);
        this.series = NumTransform.fromIndicator(new ClosePriceIndicator2(series, 0));
        this.average = new AverageIndicator(this.series, timeFrame);
        this.threshold = series.numOf(over);
    }

    @Override
    public final Boolean createValue(int index) {
        IndicatorBase closePrice = this.series;
        if (index < 1) {
            return ((Num) closePrice.getValue(index)).B();
        }
        Num previousAverage = this.average.getValue(index - 1);
        return ((Num) closePrice.getValue(index)).M2(previousAverage.o2(this.threshold));
    }
}
