/*
 * Builds a per-bar accumulated value. Index 0 is a fixed base, and each later index is derived
 * only from the value at the index before it and the two bars involved.
 */
package ir.tapsell.plus;


public class ChangeAccumulatorIndicator extends SlidingWindowCache<Num> {
    public ChangeAccumulatorIndicator(BarSeries series) {
        super(series);
    }

    // Starts at 1000; whenever the bar comparison holds, adds the relative close change scaled by the previous value.
    @Override
    public final Num createValue(int i) {
        BarSeries series = this.series;
        if (i == 0) {
            // The base value 1000 at index 0 seeds the chain for every later index.
            return series.numOf(1000);
        }
        Bar bar = series.getBar(i);
        int previousIndex = i - 1;
        Bar previousBar = series.getBar(previousIndex);
        // getValue is asked for index i-1, so computing index i depends on all indices from 0 to
        // i-1.
        Num accumulate = (Num) getValue(previousIndex);
        // This compares the volumes of the two bars. When the test is false, the previous value is
        // carried forward unchanged.
        if (bar.getVolume().M2(previousBar.getVolume())) {
            Num closePrice = bar.getClosePrice();
            Num previousClose = previousBar.getClosePrice();
            accumulate = accumulate.h1(closePrice.i1(previousClose).g3(previousClose).o2(accumulate));
        }
        return accumulate;
    }
}
