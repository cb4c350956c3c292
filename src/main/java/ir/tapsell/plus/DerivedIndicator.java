/*
 * Indicator whose value at each index comes from a source indicator and a PeForwardDetail built
 * over the same bar series with the given int. createValue combines the source value with the
 * baseline and a constant factor, using the Num operations i1 and o2. The factor is converted
 * through numOf into the source's number type.
 */
package ir.tapsell.plus;


public class DerivedIndicator extends SlidingWindowCache<Num> {
    public final Num factor;
    public final IndicatorSeries<Num> source;
    public final PeForwardDetail baseline;

    public DerivedIndicator(IndicatorSeries<Num> sourceIndicator, double d, int i) {
        super(sourceIndicator);
        this.factor = sourceIndicator.numOf(d);
        this.source = sourceIndicator;
        this.baseline = new PeForwardDetail(sourceIndicator.getBarSeries(), i);
    }

    @Override
    public final Num createValue(int i) {
        Num value = this.source.getValue(i);
        Num value2 = this.baseline.getValue(i);
        return value.i1(this.factor.o2(value2));
    }
}
