package ir.tapsell.plus;

/**
 * A cached indicator whose value builds on the one before. Asked for a value far past the last one
 * worked out, it first works out those in between, bar by bar, so that a long series does not
 * recurse once per bar.
 */
public abstract class RecursiveCachedIndicator<T> extends SlidingWindowCache<T> {
    public RecursiveCachedIndicator(BarSeries series) {
        super(series);
    }

    public RecursiveCachedIndicator(IndicatorSeries<?> indicator) {
        super(indicator);
    }

    @Override
    public T getValue(int index) {
        if (series != null) {
            int end = Math.min(index, series.getEndIndex());
            for (int i = Math.max(series.getBeginIndex(), highestResultIndex + 1); i < end; i++) {
                super.getValue(i);
            }
        }
        return super.getValue(index);
    }
}
