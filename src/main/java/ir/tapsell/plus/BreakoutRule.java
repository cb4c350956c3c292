package ir.tapsell.plus;


public class BreakoutRule extends SlidingWindowCache<Boolean> {

    public final LowPriceIndicator closeIndicator;
    public final AverageIndicator averageIndicator;
    public final Num threshold;
    /**
     * Stays -1 until createValue first runs for index 3 or above, then holds the start of the last
     * window evaluated.
     */
    public int startIndex = -1;

    public BreakoutRule(BarSeries series, int barCount, double threshold) {
        super(series);
        this.closeIndicator = new LowPriceIndicator(series, 0);
        this.averageIndicator = new AverageIndicator(closeIndicator, barCount);
        this.threshold = series.numOf(threshold);
    }

    @Override
    public final Boolean createValue(int breakoutIndex) {
        // Indices 0 to 2 have too few earlier bars; index 2 would need bar -1.
        if (breakoutIndex < 3) {
            return false;
        }

        // For index 10 the window is bars 7 to 10: bar 7 must be bullish and bars 8, 9 and 10 go
        // through isBreakout.
        startIndex = breakoutIndex - 3;
        // the first bar must be bullish, followed by three qualifying bars
        return this.series.getBar(startIndex).isBullish() &&
                isBreakout(breakoutIndex - 2) &&
                isBreakout(breakoutIndex - 1) &&
                isBreakout(breakoutIndex);
    }

    public final boolean isBreakout(int breakoutIndex) {
        Bar prevBar = this.series.getBar(breakoutIndex - 1);
        Bar currentBar = this.series.getBar(breakoutIndex);

        boolean barToUse = currentBar.isBearish();

        if (!barToUse) {
            return false;
        }

        Num lastPrice = currentBar.getOpenPrice();
        Num currentPrice = this.closeIndicator.getValue(breakoutIndex);
        Num smaValue = this.averageIndicator.getValue(startIndex);
        // The threshold value comes from the average at startIndex combined with the configured
        // threshold by o2.
        Num thresholdValue = smaValue.o2(threshold);

        // After a bullish bar, the current open must also sit below the previous bar's high.
        if (prevBar.isBullish()) {
            if (currentPrice.isLessThan(thresholdValue)) {
                if (lastPrice.isLessThan(prevBar.getHighPrice())) {
                    return true;
                }
            }
        } else {
            // After a non-bullish bar, the current open must lie between the previous close and
            // open, and the current close must fall below the previous close.
            if (currentPrice.isLessThan(thresholdValue)) {
                Bar prev = this.series.getBar(breakoutIndex - 1);
                Bar current = this.series.getBar(breakoutIndex);

                Num first = prev.getOpenPrice();
                Num fourth = prev.getClosePrice();
                Num second = current.getOpenPrice();
                Num third = current.getClosePrice();

                return second.isLessThan(first) && second.isGreaterThan(fourth) && third.isLessThan(fourth);
            }
        }

        return false;
    }
}
