package ir.tapsell.plus;

import org.ta4j.core.indicators.helpers.ClosePriceIndicator;
import org.ta4j.core.num.Num;

public class CloseAverageIndicator extends IndicatorBase<Num> {
    public final SmoothedIndicator indicator;
    public final String description;

    public CloseAverageIndicator(BarSeriesContract barSeriesContract, int i) {
        this(new ClosePriceIndicator(barSeriesContract), i);
    }

    public CloseAverageIndicator(IndicatorSeries<Num> indicatorSeries, int i) {
        super(indicatorSeries);
        this.indicator = new SmoothedIndicator(indicatorSeries, new SmoothingFunction(new AverageIndicator(indicatorSeries, i), i / 2 + 1));
        this.description = getClass().getSimpleName() + " barCount: " + i;
    }

    @Override // ir.tapsell.plus.IndicatorBase
    public final Num createValue(int i) {
        return this.indicator.getValue(i);
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
