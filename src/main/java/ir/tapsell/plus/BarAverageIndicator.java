/*
 * Per-bar indicator, cached through SlidingWindowCache, built from an input series and an
 * AverageIndicator over the same series and bar count. For an index, createValue walks the series
 * from a window start up to that index, combining each value with the AverageIndicator value at
 * the index, then combines the total with the number of bars walked.
 */
package ir.tapsell.plus;


public class BarAverageIndicator extends SlidingWindowCache<Num> {
    public final IndicatorSeries series;
    public final int barCount;
    public final AverageIndicator sumIndicator;

    public BarAverageIndicator(IndicatorSeries<Num> indicatorSeries, int i) {
        super(indicatorSeries);
        this.series = indicatorSeries;
        this.barCount = i;
        this.sumIndicator = new AverageIndicator(indicatorSeries, i);
    }

    @Override
    public final Num createValue(int i) {
        Integer zeroValue = 0;
        BarSeries barSeries = getBarSeries();
        Num zero = barSeries.numOf(zeroValue);
        Num num = this.sumIndicator.getValue(i);
        // The window start comes from UiHelpers.clampedOffset, and i2 counts the bars from that
        // start through i; a start of 6 with i of 10 gives 5.
        int max = UiHelpers.clampedOffset(i, this.barCount, 1, 0);
        int i2 = (i - max) + 1;
        while (max <= i) {
            // Accumulates over the window, from the start through i inclusive, with the Num
            // operations h1, i1 and i0.
            zero = zero.h1(((Num) this.series.getValue(max)).i1(num).i0());
            max++;
        }
        return zero.g3(barSeries.numOf(i2));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " barCount: " + this.barCount;
    }
}
