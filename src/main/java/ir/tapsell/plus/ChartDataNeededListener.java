package ir.tapsell.plus;

/**
 * The host of an XChartView, asked for bars: count bars of the time frame up to time (seconds),
 * or the latest ones when right is set.
 */
public interface ChartDataNeededListener {
    void onDataNeeded(long time, int count, TimeFrame timeFrame, boolean right);
}
