package ir.tapsell.plus;

import org.ta4j.core.indicators.helpers.ClosePriceIndicator;
import org.ta4j.core.num.Num;

public class MovingAverageCalculator extends IndicatorBase<Num> {
    public final PeriodIndicator basePrice;
    public final MinValueIndicator movingAverage;
    public final MaxValueIndicator standardDeviation;

    public MovingAverageCalculator(BarSeries barSeries, int i) {
        this(new PeriodIndicator(new ClosePriceIndicator(barSeries), i), i);
    }

    @Override
    public final Num createValue(int i) {
        Num value = this.movingAverage.getValue(i);
        return ((Num) this.standardDeviation.getValue(i)).i1(value).B() ? this.numFactory.valueOf(Integer.valueOf(0)) : this.basePrice.getValue(i).i1(value).g3(((Num) this.standardDeviation.getValue(i)).i1(value));
    }

    public MovingAverageCalculator(IndicatorSeries<Num> indicatorSeries, int i) {
        this(new PeriodIndicator(indicatorSeries, i), i);
    }

    public MovingAverageCalculator(PeriodIndicator periodIndicator, int i) {
        super(periodIndicator);
        this.basePrice = periodIndicator;
        this.movingAverage = new MinValueIndicator(periodIndicator, i);
        this.standardDeviation = new MaxValueIndicator(periodIndicator, i);
    }
}
