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
            Num previousBarValue = this.series.getBar(previousIndex).F();
            Num currentBarValue = this.series.getBar(index).F();
            // Each result builds on the one before it, so values accumulate from index 0.
            Num previousResult = this.getValue(previousIndex);
            // Applies i1 or h1 with the current bar's T depending on how consecutive F values
            // compare; otherwise the previous value carries over.
            return previousBarValue.m3(currentBarValue) ? previousResult.i1(this.series.getBar(index).T()) : (previousBarValue.M2(currentBarValue) ? previousResult
                    .h1(this.series.getBar(index).T()) : previousResult);
        }
    }
}
