package ir.tapsell.plus;


/**
 * Divides the windowed value by a quantity derived from the number of bars
 * observed in the window at each index.
 */
public class WindowAverageIndicator extends SlidingWindowCache<Num> {

    public final WindowSpreadIndicator sumIndicator;
    public final int window;

    /**
     * @param indicator the indicator
     * @param barCount  the time frame
     */
    public WindowAverageIndicator(IndicatorSeries<Num> indicator, int barCount) {
        super(indicator);
        this.window = barCount;
        this.sumIndicator = new WindowSpreadIndicator(indicator, barCount);

    }

    @Override
    public final Num createValue(int index) {
        int startIndex = Math.max(0, index - window + 1);
        return sumIndicator.getValue(index).g3(numOf(index - startIndex + 1).E());
    }
}
