package ir.tapsell.plus;

/**
 * Commodity channel index: (typical price - its barCount average) / (0.015 * mean deviation).
 * The calculator for the CCI line; CciIndicator is the definition of the indicator.
 */
public class CciValueIndicator extends SlidingWindowCache<Num> {
    public final int barCount;
    private final TypicalPriceIndicator typicalPrice;
    private final AverageIndicator average;

    public CciValueIndicator(BarSeries series, int barCount) {
        super(series);
        this.barCount = barCount;
        this.typicalPrice = new TypicalPriceIndicator(series);
        this.average = new AverageIndicator(typicalPrice, barCount);
    }

    @Override
    public Num createValue(int index) {
        Num mean = average.getValue(index);
        int start = Math.max(0, index - barCount + 1);
        Num deviation = numOf(0);
        for (int i = start; i <= index; i++) {
            deviation = deviation.plus(typicalPrice.getValue(i).minus(mean).abs());
        }
        deviation = deviation.dividedBy(numOf(index - start + 1));
        if (deviation.isZero()) {
            return numOf(0);
        }
        return typicalPrice.getValue(index).minus(mean).dividedBy(deviation.multipliedBy(numOf(0.015)));
    }
}
