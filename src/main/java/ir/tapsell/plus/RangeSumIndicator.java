/*
 * Per-bar indicator that computes three values through i1: high against low, high against the
 * previous close, and the previous close against low. It combines them through i0 and r3.
 */
package ir.tapsell.plus;


public class RangeSumIndicator extends SlidingWindowCache<Num> {

    public RangeSumIndicator(BarSeries series) {
        super(series);
    }

    @Override
    public final Num createValue(int index) {
        BarSeries series = this.series;
        Num absoluteTrueRange = series.getBar(index).getHighPrice().i1(series.getBar(index).getLowPrice());
        // Bar 0 has no previous close, so both previous-close terms are the series' zero.
        Num previousHigh = index == 0 ? series.numOf(Integer.valueOf(0)) : series.getBar(index).getHighPrice().i1(series.getBar(index - 1).getClosePrice());
        Num previousLow = index == 0 ? series.numOf(Integer.valueOf(0)) : series.getBar(index - 1).getClosePrice().i1(series.getBar(index).getLowPrice());

        return absoluteTrueRange.i0().r3(previousHigh.i0()).r3(previousLow.i0());
    }

    /**
     * The int argument is ignored, so this builds the same indicator as the one-argument
     * constructor.
     */
    public RangeSumIndicator(BarSeries series, int i) {
        super(series);
    }
}
