/*
 * Gives, for each bar index, the highest input value found over a window of barCount bars ending
 * at that index, with createValue computing one index at a time.
 */
package ir.tapsell.plus;


/**
 * The indicator providing highest value of input indicator
 */
public class HighestIndicator extends SlidingWindowCache<Num> {

    public final IndicatorSeries<Num> indicator;
    public final int barCount;

    /**
     * constructor
     * @param indicator the indicator
     * @param barCount the time frame
     */
    public HighestIndicator(IndicatorSeries<Num> indicator, int barCount) {
        super(indicator);
        this.indicator = indicator;
        this.barCount = barCount;
    }

    @Override
    public final Num createValue(int index) {
        IndicatorSeries<Num> indicator = this.indicator;
        // When K() holds for the current value and the window is wider than one bar, the current
        // bar is skipped and the answer comes from a one-bar-shorter window at the previous index.
        if (indicator.getValue(index).K() && barCount != 1) {
            // A fresh indicator is built on each such call, and it may recurse in turn, lowering
            // barCount by one each time until it reaches 1.
            HighestIndicator startIndicator = new HighestIndicator(indicator, barCount - 1);
            return startIndicator.getValue(index - 1);
        }

        int startIndex = UiHelpers.clampedOffset(index, barCount, 1, 0);
        Num highest = indicator.getValue(index);

        // Walks backward from the bar before index down to startIndex, taking an earlier value
        // whenever m3 holds against the current best.
        for (int i = index - 1; i >= startIndex; i--) {
            if (highest.m3(indicator.getValue(i))) {
                highest = indicator.getValue(i);
            }
        }
        return highest;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + " barCount: " + barCount;
    }
}
