package ir.tapsell.plus;

/** One line an indicator draws on the chart: a value and a time (or bar index) per point, with its style. */
public class IndicatorLineSeries {
    public String name;
    public int color;
    public float width;
    /** 0 plain line, 1 filled, 3/4 sell/buy arrows, 5/6 right/left marks, 7/8 icon (markerColor) above/below. */
    public int markerShape;
    public boolean drawLine = true;
    /** The timestamps hold bar indexes and the points are drawn as markers. */
    public boolean drawMarkers;
    public boolean showInLegend = true;
    public float[] values;
    public long[] timestamps;
    /** Name of the line this one is filled to, and the fill colour. */
    public String legendLabel;
    public int legendColor;
    public int markerColor;

    public IndicatorLineSeries(int size, int color, float width, String name) {
        this.values = new float[size];
        this.timestamps = new long[size];
        this.color = color;
        this.width = width;
        this.name = name;
    }

    /** The close-price line of the chart's bars. */
    public IndicatorLineSeries(ChartData data, int color, float width, String name) {
        this(data.bars.size(), color, width, name);
        for (int i = 0; i < values.length; i++) {
            ChartData.Candle bar = data.bars.get(i);
            values[i] = bar.close;
            timestamps[i] = bar.time;
        }
    }
}
