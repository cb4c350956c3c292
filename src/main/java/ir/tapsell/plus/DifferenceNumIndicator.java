package ir.tapsell.plus;


public class DifferenceNumIndicator extends SlidingWindowCache<Num> {
    public DifferenceNumIndicator(BarSeries series) {
        super(series);
    }

    /**
     * Index 0 has no previous bar and returns series.a(0). For other indices, diffLowRight is
     * returned only when it is greater than both diffHighLeft and series.a(0).
     */
    @Override
    public final Num createValue(int index) {
        Integer i = 0;
        if (index == 0) {
            return this.series.a(i);
        }
        final Bar barLeft = this.series.O(index - 1);
        final Bar barCenter = this.series.O(index);

        Num diffHighLeft = barCenter.X2().i1(barLeft.X2());
        Num diffLowRight = barLeft.K1().i1(barCenter.K1());

        return diffLowRight.isGreaterThan(diffHighLeft) && diffLowRight.isGreaterThan(this.series.a(i)) ? diffLowRight : this.series.a(i);
    }

    public DifferenceNumIndicator(BarSeries series, int i) {
        super(series);
    }
}
