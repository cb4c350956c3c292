package ir.tapsell.plus;


public class DifferenceNumIndicator extends SlidingWindowCache<Num> {
    public DifferenceNumIndicator(BarSeries series) {
        super(series);
    }

    /**
     * Index 0 has no previous bar and returns series.numOf(0). For other indices, diffLowRight is
     * returned only when it is greater than both diffHighLeft and series.numOf(0).
     */
    @Override
    public final Num createValue(int index) {
        Integer i = 0;
        if (index == 0) {
            return this.series.numOf(i);
        }
        final Bar barLeft = this.series.getBar(index - 1);
        final Bar barCenter = this.series.getBar(index);

        Num diffHighLeft = barCenter.getHighPrice().i1(barLeft.getHighPrice());
        Num diffLowRight = barLeft.getLowPrice().i1(barCenter.getLowPrice());

        return diffLowRight.isGreaterThan(diffHighLeft) && diffLowRight.isGreaterThan(this.series.numOf(i)) ? diffLowRight : this.series.numOf(i);
    }

    public DifferenceNumIndicator(BarSeries series, int i) {
        super(series);
    }
}
