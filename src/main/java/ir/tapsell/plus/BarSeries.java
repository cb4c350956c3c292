package ir.tapsell.plus;

import java.io.Serializable;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * A named series of bars, oldest first. With a maximum bar count, the oldest bars are dropped as
 * new ones come; indices keep counting from the first bar ever added.
 */
public class BarSeries implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String name;
    public final List<Bar> bars = new ArrayList<>();
    public final Function<Number, Num> numFunction = new NumberToNumFunction(4);
    public int maximumBarCount = Integer.MAX_VALUE;
    public int removedBarsCount = 0;

    public BarSeries(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Num numOf(Number number) {
        return numFunction.apply(number);
    }

    public void addBar(Bar bar) {
        bars.add(bar);
        removeExceedingBars();
    }

    public void addBar(ZonedDateTime endTime, Number open, Number high, Number low, Number close, Number volume) {
        addBar(new Bar(endTime, numOf(open), numOf(high), numOf(low), numOf(close), numOf(volume), numOf(0)));
    }

    /** Adds the bar, or with replace puts it in place of the last bar. */
    public void addBar(Bar bar, boolean replace) {
        if (replace && !bars.isEmpty()) {
            bars.set(bars.size() - 1, bar);
        } else {
            addBar(bar);
        }
    }

    /** The bar at index, counted from the first bar ever added; a removed index gives the first kept bar. */
    public Bar getBar(int index) {
        int inner = index - removedBarsCount;
        if (inner < 0) {
            if (bars.isEmpty()) {
                throw new IndexOutOfBoundsException("Bar series " + name + " is empty");
            }
            inner = 0;
        }
        return bars.get(inner);
    }

    public int getBarCount() {
        return bars.size();
    }

    public boolean isEmpty() {
        return bars.isEmpty();
    }

    public int getBeginIndex() {
        return bars.isEmpty() ? -1 : removedBarsCount;
    }

    public int getEndIndex() {
        return bars.isEmpty() ? -1 : removedBarsCount + bars.size() - 1;
    }

    public int getMaximumBarCount() {
        return maximumBarCount;
    }

    public void setMaximumBarCount(int maximumBarCount) {
        if (maximumBarCount <= 0) {
            throw new IllegalArgumentException("Maximum bar count must be strictly positive");
        }
        this.maximumBarCount = maximumBarCount;
        removeExceedingBars();
    }

    public int getRemovedBarsCount() {
        return removedBarsCount;
    }

    private void removeExceedingBars() {
        int excess = bars.size() - maximumBarCount;
        if (excess > 0) {
            bars.subList(0, excess).clear();
            removedBarsCount += excess;
        }
    }
}
