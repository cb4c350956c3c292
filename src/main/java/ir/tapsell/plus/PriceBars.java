package ir.tapsell.plus;

/**
 * Price bars in columns, as an XChartView takes them: times (seconds), open, high, low, close and
 * volume; id names the instrument (or chart) they belong to.
 */
public class PriceBars {
    public final String id;
    public final long[] times;
    public final float[] open;
    public final float[] high;
    public final float[] low;
    public final float[] close;
    public final double[] volume;

    public PriceBars(String id, int size) {
        this.id = id;
        times = new long[size];
        open = new float[size];
        high = new float[size];
        low = new float[size];
        close = new float[size];
        volume = new double[size];
    }

    /** One bar. */
    public PriceBars(ChartData.Candle bar) {
        this(null, 1);
        times[0] = bar.time;
        open[0] = bar.open;
        high[0] = bar.high;
        low[0] = bar.low;
        close[0] = bar.close;
        volume[0] = bar.volume;
    }
}
