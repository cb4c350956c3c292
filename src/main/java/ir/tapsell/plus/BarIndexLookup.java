/*
 * Nearest-bar lookup by time. Both methods binary-search bars that must be sorted by ascending
 * time. They return the exact match or, when the time falls between two bars, the closer one. They
 * return -1 when there are fewer than two bars or the time lies outside the first-to-last span.
 */
package ir.tapsell.plus;

import java.util.Date;

public class BarIndexLookup {
    // Returns the index of the bar nearest to the given time in seconds, or -1 when out of range.
    public static int findBarIndexBySeries(BarSeries barSeriesContract, long j) {
        int size = barSeriesContract.getBarCount();
        if (size < 2) {
            return -1;
        }
        // The input is in seconds, while bar end times are compared in epoch milliseconds.
        long j2 = j * 1000;
        // Both ends are inclusive, so the first and last bar times themselves are found.
        if (j2 < getBarTimeMillis(barSeriesContract, 0) || j2 > getBarTimeMillis(barSeriesContract, size - 1)) {
            return -1;
        }
        int i = 0;
        int i2 = size - 1;
        while (i <= i2) {
            int i3 = (i + i2) / 2;
            long barTimeMillis = getBarTimeMillis(barSeriesContract, i3);
            if (j2 < barTimeMillis) {
                i2 = i3 - 1;
            } else if (j2 > barTimeMillis) {
                i = i3 + 1;
            } else {
                return i3;
            }
        }
        // After the loop i2 equals i - 1, so i is the first bar after the time and i2 the last bar
        // before it, and a tie goes to i2. With bar times 100, 200 and 300 s and a query of 260 s,
        // 300-260=40 is less than 60, so the result is 2.
        return getBarTimeMillis(barSeriesContract, i) - j2 < j2 - getBarTimeMillis(barSeriesContract, i2) ? i : i2;
    }

    // Returns the index of the entry nearest to the given time, or -1 when out of range.
    public static int findBarIndexByList(ChartData chartData, long j) {
        // Same search as above, but on the bars' own time values with no seconds conversion.
        int size = chartData.bars.size();
        if (size < 2) {
            return -1;
        }
        if (j < chartData.getBar(0).time) {
            return -1;
        }
        if (j > chartData.getBar(chartData.bars.size() - 1).time) {
            return -1;
        }
        int i = 0;
        int i2 = size - 1;
        while (i <= i2) {
            int i3 = (i + i2) / 2;
            if (j < chartData.getBar(i3).time) {
                i2 = i3 - 1;
            } else if (j > chartData.getBar(i3).time) {
                i = i3 + 1;
            } else {
                return i3;
            }
        }
        return chartData.getBar(i).time - j < j - chartData.getBar(i2).time ? i : i2;
    }

    /**
     * Uses each bar's end time, so matching is against bar ends, not starts.
     */
    public static long getBarTimeMillis(BarSeries barSeriesContract, int i) {
        return Date.from(barSeriesContract.getBar(i).getEndTime().toInstant()).getTime();
    }
}
