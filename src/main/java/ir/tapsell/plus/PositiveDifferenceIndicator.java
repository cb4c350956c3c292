package ir.tapsell.plus;

import org.ta4j.core.num.Num;

public class PositiveDifferenceIndicator extends SlidingWindowCache<Num> {

    public PositiveDifferenceIndicator(BarSeriesContract series) {
        super(series);
    }

    public PositiveDifferenceIndicator(BarSeriesContract series, int barCount) {
        super(series);
    }

    @Override
    public final Num createValue(int index) {
        BarSeriesContract series = barSeries;
        if (index == 0) {
            return series.numOf(0);
        }
        Bar prevBar = series.getBar(index - 1);
        Bar currBar = series.getBar(index);
        Num rawDiff = currBar.getHighPrice().minus(prevBar.getHighPrice());
        boolean isUptrend = rawDiff.isGreaterThan(prevBar.getLowPrice().minus(currBar.getLowPrice()));
        boolean isPositive = rawDiff.isGreaterThan(series.numOf(0));
        if (isUptrend && isPositive) {
            return rawDiff;
        }
        return series.numOf(0);
    }
}
