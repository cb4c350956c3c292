/*
 * Computes a per-bar boolean signal, which SlidingWindowCache caches through createValue. A bar
 * passes if its direction matches isLong and four price comparisons against the bar's high, low
 * and close, and against the previous bar's average close, all pass. When useHighForUp is false,
 * the high and low inputs swap roles. The default average length is 30 bars.
 */
package ir.tapsell.plus;

public class PriceReversalRule extends SlidingWindowCache<Boolean> {

    public final boolean isLong;
    public final NumTransform closePrice;
    public final AverageIndicator sma;
    public final HighPriceIndicator highPrice;
    public final BarLowPriceIndicator lowPrice;
    public final boolean useHighForUp;

    public PriceReversalRule(BarSeries series, boolean useHighForUp, boolean isLong) {
        this(series, useHighForUp, isLong, 30);
    }

    public PriceReversalRule(BarSeries series, boolean useHighForUp, boolean isLong,
                             int limit) {
        super(series);
        closePrice = NumTransform.identity(new ClosePriceIndicator(series));
        sma = new AverageIndicator(closePrice, limit);
        highPrice = new HighPriceIndicator(series);
        lowPrice = new BarLowPriceIndicator(series);
        this.useHighForUp = useHighForUp;
        this.isLong = isLong;
    }

    @Override
    public final Boolean createValue(int index) {
        // Index 0 has no previous bar for the average, so it always gives false.
        if (index < 1)
            return false;
        if (isLong) {
            if (!series.getBar(index).isBullish())
                return false;
        } else {
            if (!series.getBar(index).isBearish())
                return false;
        }

        // The average comes from the bar before index, so the current close is compared against an
        // average that does not include it.
        final Num currentSma = sma.getValue(index - 1);
        final Num high = useHighForUp ? highPrice.getValue(index) : lowPrice.getValue(index);
        final Num low = (useHighForUp ? lowPrice.getValue(index) : highPrice.getValue(index)).o2(series.numOf(4));
        // Each of the four checks returns false as soon as it fails, so true means all four held.
        if (!low.G1(closePrice.getValue(index))) {
            return false;
        }
        if (!high.N1(closePrice.getValue(index).o2(
                series.numOf(3))))
            return false;
        if (!closePrice.getValue(index).o2(
                series.numOf(
                        2)).M2(currentSma))
            return false;
        if (!closePrice.getValue(index).o2(series.numOf(
                5)).m3(currentSma))
            return false;
        return true;
    }
}
