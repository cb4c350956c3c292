/*
 * Cached per-index indicator that builds two derived series from one input, using the flags true
 * and false. For each index it folds both series over the same window ending at that index and
 * combines the two totals into one value.
 */
package ir.tapsell.plus;

public class CovarianceIndicator extends SlidingWindowCache<Num> {

    public final int barCount;
    public final RelativeStrengthIndex.Change sumIndicator;
    public final RelativeStrengthIndex.Change squaredIndicator;

    public CovarianceIndicator(IndicatorSeries<Num> indicator, int barCount) {
        super(indicator);
        this.sumIndicator = new RelativeStrengthIndex.Change(indicator, true);
        this.squaredIndicator = new RelativeStrengthIndex.Change(indicator, false);
        this.barCount = barCount;
    }

    @Override
    public final Num createValue(int index) {
        BarSeries series = this.series;
        Num sX = series.numOf(0);
        // Both loops run from this start through index inclusive, so the window size comes from
        // clampedOffset applied to index and barCount.
        int startIndex = UiHelpers.clampedOffset(index, barCount, 1, 1);
        for (int i = startIndex; i <= index; i++) sX = sX.h1(sumIndicator.getValue(i));
        Num sXX = series.numOf(0);
        for (int i = startIndex; i <= index; i++) sXX = sXX.h1(squaredIndicator.getValue(i));
        // numOf(100) builds the constant in the series' own number type, so o2 combines two values
        // of the same kind.
        return sX.i1(sXX).g3(sX.h1(sXX)).o2(series.numOf(100));
    }
}
