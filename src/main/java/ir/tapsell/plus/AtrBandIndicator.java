/*
 * Indicator whose value at each index combines a highest-high indicator with another series
 * indicator through h1 and o2, using a constant multiplier.
 */
package ir.tapsell.plus;

public class AtrBandIndicator extends SlidingWindowCache<Num> {
    public final HighestIndicator atrIndicator;
    public final PeForwardDetail averageIndicator;
    public final Num multiplier;

    @Override
    public final Num createValue(int i) {
        return this.atrIndicator.getValue(i).h1(this.averageIndicator.getValue(i).o2(this.multiplier));
    }

    public AtrBandIndicator(BarSeries series) {
        // Defaults: window length 22 for both indicators and multiplier 3.0.
        this(series, 22, 3.0d);
    }

    public AtrBandIndicator(BarSeries series, int i, double d) {
        super(series);
        this.atrIndicator = new HighestIndicator(new HighPriceIndicator(series), i);
        this.averageIndicator = new PeForwardDetail(series, i);
        this.multiplier = series.numOf(d);
    }
}
