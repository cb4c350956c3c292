package ir.tapsell.plus;

/** Middle Bollinger band: the values of the given average. */
public class BollingerMiddleIndicator extends SlidingWindowCache<Num> {
    public final IndicatorSeries<Num> indicator;

    public BollingerMiddleIndicator(IndicatorSeries<Num> indicator) {
        super(indicator);
        this.indicator = indicator;
    }

    @Override
    public Num createValue(int index) {
        return indicator.getValue(index);
    }
}
