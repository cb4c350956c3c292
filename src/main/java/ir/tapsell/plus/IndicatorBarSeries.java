package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.List;

/** One bar series an indicator draws on the chart: a value, a time and a colour per bar. */
public class IndicatorBarSeries {
    public String name;
    public float[] values;
    public long[] timestamps;
    public List<Integer> colorIndices = new ArrayList<>();
    public boolean stacked;
    public float barWidth = 0.85f;

    public IndicatorBarSeries(int size) {
        this.values = new float[size];
        this.timestamps = new long[size];
    }

    public IndicatorBarSeries(int size, String name, int color) {
        this(size);
        this.name = name;
        colorIndices.add(color);
    }
}
