package ir.tapsell.plus;

/** Williams %R over barCount bars: (highest high - close) / (highest high - lowest low) * -100 (0 where they are equal). */
public class WilliamsRIndicator extends SlidingWindowCache<Num> {
    public final int barCount;

    public WilliamsRIndicator(BarSeries series, int barCount) {
        super(series);
        this.barCount = barCount;
    }

    @Override
    public Num createValue(int index) {
        Num highest = series.getBar(index).getHighPrice();
        Num lowest = series.getBar(index).getLowPrice();
        for (int i = Math.max(series.getBeginIndex(), index - barCount + 1); i < index; i++) {
            highest = highest.max(series.getBar(i).getHighPrice());
            lowest = lowest.min(series.getBar(i).getLowPrice());
        }
        Num range = highest.minus(lowest);
        if (range.isZero()) {
            return numOf(0);
        }
        return highest.minus(series.getBar(index).getClosePrice()).dividedBy(range).multipliedBy(numOf(-100));
    }
}
