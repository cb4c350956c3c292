/*
 * Caches indicator values per bar index in a list that covers only the most recent bars, up to the
 * series' maximum bar count. highestResultIndex sits in the last slot, getValue counts back from
 * it to find a slot, and adjustResults appends null slots and drops the oldest ones as the window
 * moves forward. Subclasses supply createValue; the series' end index is always recomputed and
 * never stored.
 */
package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.Collections;

public abstract class SlidingWindowCache<T> extends LazyValueBase<T> {

    protected int highestResultIndex = -1;

    public final ArrayList<T> results;

    public SlidingWindowCache(BarSeries barSeries) {
        super(barSeries);
        int maximumBarCount = barSeries.getMaximumBarCount();
        // An unbounded series gets a default-sized list instead of a capacity of
        // Integer.MAX_VALUE.
        this.results = maximumBarCount == Integer.MAX_VALUE ? new ArrayList<>() : new ArrayList<>(maximumBarCount);
    }

    /** Shifts the cached window so that it ends at {@code index}, keeping at most {@code limit} slots. */
    public final void adjustResults(int index, int limit) {
        if (this.highestResultIndex > -1) {
            // Example: highest index 10, index 13, limit 5 gives min 3, so three null slots are
            // appended to a full list of 5, and the three oldest are then removed from the front.
            int min = Math.min(index - this.highestResultIndex, limit);
            if (min == limit) {
                this.results.clear();
                this.results.addAll(Collections.nCopies(limit, null));
            } else if (min > 0) {
                this.results.addAll(Collections.nCopies(min, null));
                int size = this.results.size();
                if (size > limit) {
                    for (int i3 = 0; i3 < size - limit; i3++) {
                        this.results.remove(0);
                    }
                }
            }
        } else {
            // On first use, index 4 with limit 20 adds 5 null slots, one each for bars 0 to 4.
            this.results.addAll(Collections.nCopies(Math.min(index + 1, limit), null));
        }
    }

    public abstract T createValue(int index);

    @Override
    public T getValue(int index) {
        T t;
        BarSeries series = this.series;
        if (series == null) {
            t = createValue(index);
        } else {
            int removedBarsCount = series.getRemovedBarsCount();
            int seriesSize = series.getMaximumBarCount();
            // Every index of a bar already removed from the series reads slot 0, computed as index 0.
            if (index < removedBarsCount) {
                adjustResults(removedBarsCount, seriesSize);
                this.highestResultIndex = removedBarsCount;
                t = this.results.get(0);
                if (t == null) {
                    t = createValue(0);
                    this.results.set(0, t);
                }
            } else if (index == series.getEndIndex()) {
                t = createValue(index);
            } else {
                adjustResults(index, seriesSize);
                if (index > this.highestResultIndex) {
                    this.highestResultIndex = index;
                    t = createValue(index);
                    this.results.set(this.results.size() - 1, t);
                } else {
                    // Slots are counted back from the last one: with 5 slots, highest index 12 and
                    // index 10, the slot is (5 - 1) - (12 - 10) = 2.
                    int size = (this.results.size() - 1) - (this.highestResultIndex - index);
                    t = this.results.get(size);
                    if (t == null) {
                        t = createValue(index);
                        this.results.set(size, t);
                    }
                }
            }
        }
        return t;
    }

    public SlidingWindowCache(IndicatorSeries<?> indicator) {
        this(indicator.getBarSeries());
    }
}
