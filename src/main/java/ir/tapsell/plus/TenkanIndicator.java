package ir.tapsell.plus;

/** Ichimoku conversion line: the middle of the highest high and the lowest low of the last barCount bars. */
public class TenkanIndicator extends SlidingWindowCache<Num> {
    public final int barCount;

    public TenkanIndicator(BarSeries series, int barCount, int unused) {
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
        return highest.plus(lowest).dividedBy(numOf(2));
    }
}
