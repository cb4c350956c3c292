package ir.tapsell.plus;

/**
 * Money flow index over barCount bars: typical price times volume counted as positive flow on
 * bars whose typical price rose and negative flow where it fell;
 * 100 - 100 / (1 + positive / negative), 100 where there is no negative flow.
 */
public class MfiIndicator extends SlidingWindowCache<Num> {
    public final TypicalPriceIndicator typicalPrice;
    public final int barCount;

    public MfiIndicator(BarSeries series, int barCount) {
        super(series);
        this.typicalPrice = new TypicalPriceIndicator(series);
        this.barCount = barCount;
    }

    @Override
    public Num createValue(int index) {
        Num positive = numOf(0);
        Num negative = numOf(0);
        for (int i = Math.max(series.getBeginIndex() + 1, index - barCount + 1); i <= index; i++) {
            Num price = typicalPrice.getValue(i);
            Num flow = price.multipliedBy(series.getBar(i).getVolume());
            Num previous = typicalPrice.getValue(i - 1);
            if (price.isGreaterThan(previous)) {
                positive = positive.plus(flow);
            } else if (price.isLessThan(previous)) {
                negative = negative.plus(flow);
            }
        }
        if (negative.isZero()) {
            return numOf(100);
        }
        Num hundred = numOf(100);
        return hundred.minus(hundred.dividedBy(numOf(1).plus(positive.dividedBy(negative))));
    }
}
