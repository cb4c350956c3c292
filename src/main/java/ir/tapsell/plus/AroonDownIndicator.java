package ir.tapsell.plus;

/** Aroon down: (barCount - bars since the lowest low of the last barCount + 1 bars) / barCount * 100. */
public class AroonDownIndicator extends SlidingWindowCache<Num> {
    public final int barCount;

    public AroonDownIndicator(BarSeries series, int barCount) {
        super(series);
        this.barCount = barCount;
    }

    @Override
    public Num createValue(int index) {
        int best = index;
        for (int i = index - 1; i >= Math.max(series.getBeginIndex(), index - barCount); i--) {
            if (series.getBar(i).getLowPrice().isLessThan(series.getBar(best).getLowPrice())) {
                best = i;
            }
        }
        return numOf(barCount - (index - best)).dividedBy(numOf(barCount)).multipliedBy(numOf(100));
    }
}
