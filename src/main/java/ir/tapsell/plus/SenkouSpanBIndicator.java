package ir.tapsell.plus;

/**
 * Ichimoku leading span B: the middle of the highest high and lowest low of barCount bars, drawn
 * offset - 1 bars ahead; index i reads that middle at i - offset + 1 (NaN before the first bar).
 */
public class SenkouSpanBIndicator extends SlidingWindowCache<Num> {
    public final TenkanIndicator middle;
    public final int offset;

    public SenkouSpanBIndicator(BarSeries series, int barCount, int offset) {
        super(series);
        this.middle = new TenkanIndicator(series, barCount, 0);
        this.offset = offset;
    }

    @Override
    public Num createValue(int index) {
        int spanIndex = index - offset + 1;
        if (spanIndex < series.getBeginIndex()) {
            return NaNHolder.NaN;
        }
        return middle.getValue(spanIndex);
    }
}
