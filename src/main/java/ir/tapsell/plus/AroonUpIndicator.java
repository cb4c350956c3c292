package ir.tapsell.plus;

/** Aroon up: (barCount - bars since the highest high of the last barCount + 1 bars) / barCount * 100. */
public class AroonUpIndicator extends SlidingWindowCache<Num> {
    public final int barCount;

    public AroonUpIndicator(BarSeries series, int barCount) {
        super(series);
        this.barCount = barCount;
    }

    @Override
    public Num createValue(int index) {
        int best = index;
        for (int i = index - 1; i >= Math.max(series.getBeginIndex(), index - barCount); i--) {
            if (series.getBar(i).getHighPrice().isGreaterThan(series.getBar(best).getHighPrice())) {
                best = i;
            }
        }
        return numOf(barCount - (index - best)).dividedBy(numOf(barCount)).multipliedBy(numOf(100));
    }
}
