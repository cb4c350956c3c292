package ir.tapsell.plus;

/**
 * Ichimoku leading span A: the mean of the conversion and base lines, drawn offset - 1 bars ahead;
 * index i reads the lines at i - offset + 1 (NaN before the first bar).
 */
public class SenkouSpanAIndicator extends SlidingWindowCache<Num> {
    public final IndicatorSeries<Num> conversionLine;
    public final IndicatorSeries<Num> baseLine;
    public final int offset;

    public SenkouSpanAIndicator(BarSeries series, IndicatorSeries<Num> conversionLine, IndicatorSeries<Num> baseLine, int offset) {
        super(series);
        this.conversionLine = conversionLine;
        this.baseLine = baseLine;
        this.offset = offset;
    }

    @Override
    public Num createValue(int index) {
        int spanIndex = index - offset + 1;
        if (spanIndex < series.getBeginIndex()) {
            return NaNHolder.NaN;
        }
        return conversionLine.getValue(spanIndex).plus(baseLine.getValue(spanIndex)).dividedBy(numOf(2));
    }
}
