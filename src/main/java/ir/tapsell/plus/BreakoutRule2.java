/*
 * Flags a bar index as a breakout when the bar three places back is bearish and each of the three
 * bars after it passes isBreakoutAt. Price levels come from the bar high-price indicator and its
 * average over the given period, read at the window's first index and combined with threshold
 * through o2. createValue stores that first index in lastIndex2 before calling isBreakoutAt, so
 * the two must run in that order.
 */
package ir.tapsell.plus;

public class BreakoutRule2 extends SlidingWindowCache<Boolean> {

    public final HighPriceIndicator closePriceIndicator;
    public final AverageIndicator averageIndicator;
    public final Num threshold;
    /**
     * First index of the window last checked by createValue; isBreakoutAt reads the average here,
     * and it stays -1 until createValue is asked for an index of 3 or more.
     */
    public int lastIndex2 = -1;

    public BreakoutRule2(BarSeries series, int period, Num threshold) {
        super(series);
        closePriceIndicator = new HighPriceIndicator(series);
        this.averageIndicator = new AverageIndicator(closePriceIndicator, period);
        this.threshold = threshold;
    }

    @Override
    public final Boolean createValue(int index) {


        // Fewer than three earlier bars exist, so no window fits; for index 10 the window is bars
        // 7 to 10, with bars 8, 9 and 10 tested.
        if (index < 3) {
            return false;
        }
        int first = index - 3;
        lastIndex2 = first;

        Bar candle0 = series.getBar(first);
        if (!candle0.isBearish()) {
            return false;
        }

        // each of the three bars after the first one must pass the check
        for (int i = 1; i <= 3; i++) {
            int candleIndex = index - 3 + i;
            if (!isBreakoutAt(candleIndex)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Tests one bar against the bar before it; the bar must be bullish, then one rule set applies
     * when the previous bar is bearish and another otherwise.
     */
    public final boolean isBreakoutAt(int index) {
        Bar previousCandle = series.getBar(index - 1);
        Bar candle = series.getBar(index);
        if (!candle.isBullish()) return false;


        if (previousCandle.isBearish()) {
            if (closePriceIndicator.getValue(index).M2(averageIndicator.getValue(lastIndex2).o2(threshold))
                    &&
                    candle.getHighPrice().m3(previousCandle.getLowPrice())
            )
                return true;
        } else {
            // A previous bar that is not bearish needs the same level test, then three comparisons
            // of this bar's high and open against the previous bar's high and open.
            if (!closePriceIndicator.getValue(index).M2(averageIndicator.getValue(lastIndex2).o2(threshold)))
                return false;


            Bar candle1 = series.getBar(index - 1);
            Bar candle2 = series.getBar(index);

            Num high1 = candle1.getHighPrice();
            Num open1 = candle1.getOpenPrice();

            Num high2 = candle2.getHighPrice();
            Num open2 = candle2.getOpenPrice();

            if (!high2.m3(high1)) return false;
            if (!high2.M2(open1)) return false;
            if (!open2.m3(open1)) return false;
            return true;
        }

        return false;
    }
}
