package ir.tapsell.plus;


public class DirectionIndicator extends SlidingWindowCache<Num> {
    public DirectionIndicator(BarSeries series) {
        super(series);
    }

    @Override
    public final Num createValue(int index) {
        // The first bar has no predecessor, so the running value starts at zero.
        if (index == 0) {
            return this.series.numOf(0);
        } else {
            int previousIndex = index - 1;
            Num previousBarValue = this.series.getBar(previousIndex).getClosePrice();
            Num currentBarValue = this.series.getBar(index).getClosePrice();
            // Each result builds on the one before it, so values accumulate from index 0.
            Num previousResult = this.getValue(previousIndex);
            // Subtracts the current bar's volume when the close fell and adds it when it rose; otherwise the
            // previous value carries over.
            return previousBarValue.isGreaterThan(currentBarValue) ? previousResult.i1(this.series.getBar(index).getVolume()) : (previousBarValue.isLessThan(currentBarValue) ? previousResult
                    .h1(this.series.getBar(index).getVolume()) : previousResult);
        }
    }
}
