package ir.tapsell.plus;

/** Awesome oscillator: the simple average of the price over shortCount bars minus that over longCount bars. */
public class AoDiffIndicator extends SlidingWindowCache<Num> {
    public final AverageIndicator shortAverage;
    public final AverageIndicator longAverage;

    public AoDiffIndicator(IndicatorSeries<Num> price, int shortCount, int longCount) {
        super(price);
        this.shortAverage = new AverageIndicator(price, shortCount);
        this.longAverage = new AverageIndicator(price, longCount);
    }

    @Override
    public Num createValue(int index) {
        return shortAverage.getValue(index).minus(longAverage.getValue(index));
    }
}
