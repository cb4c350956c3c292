/*
 * Produces a running value per bar, cached by the sliding-window base class, from the previous
 * value and the two bars' volumes and close prices.
 */
package ir.tapsell.plus;


public class IndexIndicator extends SlidingWindowCache<Num> {
    public IndexIndicator(BarSeries series) {
        super(series);
    }

    // The first index starts at 1000; each later value builds on the previous one.
    @Override
    public final Num createValue(int i) {
        BarSeries series = this.series;
        if (i == 0) {
            return series.numOf(1000);
        }
        Bar bar = series.getBar(i);
        Bar bar2 = series.getBar(i - 1);
        // Each value depends on the value at i - 1, so the values form a chain back to index 0.
        Num numOf = getValue(i - 1);
        // When the m3 test on the two volumes fails, the previous value carries over unchanged;
        // for example, 1000 at i - 1 stays 1000 at i.
        if (bar.getVolume().m3(bar2.getVolume())) {
            Num F = bar.getClosePrice();
            Num F2 = bar2.getClosePrice();
            numOf = numOf.h1(F.i1(F2).g3(F2).o2(numOf));
        }
        return numOf;
    }
}
