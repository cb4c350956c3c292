package ir.tapsell.plus;

/** Ichimoku lagging span: index i shows the close of bar i + timeDelay (NaN past the last bar). */
public class ChikouSpanIndicator extends SlidingWindowCache<Num> {
    public final int timeDelay;

    public ChikouSpanIndicator(BarSeries series, int timeDelay) {
        super(series);
        this.timeDelay = timeDelay;
    }

    @Override
    public Num createValue(int index) {
        int spanIndex = index + timeDelay;
        if (spanIndex > series.getEndIndex()) {
            return NaNHolder.NaN;
        }
        return series.getBar(spanIndex).getClosePrice();
    }
}
