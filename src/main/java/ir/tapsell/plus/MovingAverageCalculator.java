/*
 * Computes a Num for each index of an RSI series in createValue. Every constructor ends in the one
 * that takes a RelativeStrengthIndex, which builds a BarCountIndicator and a HighestIndicator over
 * that RSI with the same period i.
 */
package ir.tapsell.plus;

public class MovingAverageCalculator extends SlidingWindowCache<Num> {
    public final RelativeStrengthIndex basePrice;
    public final BarCountIndicator movingAverage;
    public final HighestIndicator standardDeviation;

    public MovingAverageCalculator(BarSeries barSeries, int i) {
        this(new RelativeStrengthIndex(new ClosePriceIndicator(barSeries), i), i);
    }

    @Override
    public final Num createValue(int i) {
        Num value = this.movingAverage.getValue(i);
        // Zero is returned when B() holds for the highest value combined by i1 with the
        // movingAverage value, and g3 is then never reached. Otherwise basePrice and the highest
        // value are each combined with that value through i1, and the two results are joined with
        // g3.
        return ((Num) this.standardDeviation.getValue(i)).i1(value).B() ? numOf(Integer.valueOf(0)) : this.basePrice.getValue(i).i1(value).g3(((Num) this.standardDeviation.getValue(i)).i1(value));
    }

    public MovingAverageCalculator(IndicatorSeries<Num> indicatorSeries, int i) {
        this(new RelativeStrengthIndex(indicatorSeries, i), i);
    }

    public MovingAverageCalculator(RelativeStrengthIndex periodIndicator, int i) {
        super(periodIndicator);
        this.basePrice = periodIndicator;
        this.movingAverage = new BarCountIndicator(periodIndicator, i);
        this.standardDeviation = new HighestIndicator(periodIndicator, i);
    }
}
