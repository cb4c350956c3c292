// Stand-in for MPAndroidChart's BarChart: bar data drawn as filled bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

import ir.tapsell.plus.BarChartRenderer;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init() {
        super.init();
        r = new BarChartRenderer(this, u, t);
    }

    @Override
    public void setData(BarData data) {
        xSpace = 0.5f;
        super.setData(data);
    }

    public BarData getBarData() {
        return b;
    }
}
