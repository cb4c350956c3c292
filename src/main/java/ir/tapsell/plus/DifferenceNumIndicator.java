package ir.tapsell.plus;

import org.ta4j.core.num.Num;

public class DifferenceNumIndicator extends IndicatorBase<Num> {
    public DifferenceNumIndicator(sj series) {
        super(series);
    }

    /**
     * Index 0 has no previous bar and returns series.a(0). For other indices, diffLowRight is
     * returned only when m3 holds against both diffHighLeft and series.a(0).
     */
    @Override
    public final Num createValue(int index) {
        Integer i = 0;
        if (index == 0) {
            return this.series.a(i);
        }
        final bj barLeft = this.series.O(index - 1);
        final bj barCenter = this.series.O(index);

        Num diffHighLeft = barCenter.X2().i1(barLeft.X2());
        Num diffLowRight = barLeft.K1().i1(barCenter.K1());

        return diffLowRight.m3(diffHighLeft) && diffLowRight.m3(this.series.a(i)) ? diffLowRight : this.series.a(i);
    }

    public DifferenceNumIndicator(sj series, int i) {
        super(series);
    }
}
