// Stand-in for MPAndroidChart's CombinedChart: bars, bubbles, lines, candles and scatter points in
// one chart, drawn in getDrawOrder through a ir.tapsell.plus.CombinedChartRenderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.highlight.Highlight;

import ir.tapsell.plus.CombinedChartRenderer;
import ir.tapsell.plus.CombinedData;

import java.util.List;

public class CombinedChart extends BarLineChartBase<CombinedData> {
    public enum DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }

    // Set in L(), which runs from the base constructor before field initializers would.
    protected DrawOrder[] drawOrder;
    protected boolean highlightFullBar;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void L() {
        super.L();
        drawOrder = new DrawOrder[]{DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};
        r = new CombinedChartRenderer(this, u, t);
    }

    public void setRenderer(CombinedChartRenderer renderer) {
        r = renderer;
    }

    /** Bars and candles get half a unit of room at both ends. */
    @Override
    public void setData(CombinedData data) {
        xSpace = data != null && (data.getBarData() != null || data.getCandleData() != null) ? 0.5f : 0f;
        super.setData(data);
        if (r != null) {
            r.l();
        }
    }

    public DrawOrder[] getDrawOrder() {
        return drawOrder;
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) {
            drawOrder = order;
        }
    }

    public LineData getLineData() {
        return b == null ? null : b.getLineData();
    }

    public BarData getBarData() {
        return b == null ? null : b.getBarData();
    }

    public ScatterData getScatterData() {
        return b == null ? null : b.getScatterData();
    }

    public CandleData getCandleData() {
        return b == null ? null : b.getCandleData();
    }

    public BubbleData getBubbleData() {
        return b == null ? null : b.getBubbleData();
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }

    /** Like the base, but the highlight also names which part of the combined data it is in. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (b == null) {
            return null;
        }
        float xValue = (float) f1.getValuesByTouchPoint(x, y).x;
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<ChartData<?>> all = b.getAllData();
        for (int d = 0; d < all.size(); d++) {
            for (int k = 0; k < all.get(d).getDataSetCount(); k++) {
                com.github.mikephil.charting.data.Entry e = all.get(d).getDataSetByIndex(k).getEntryForXValue(xValue);
                if (e != null && Math.abs(e.getX() - xValue) < bestDistance) {
                    bestDistance = Math.abs(e.getX() - xValue);
                    best = new Highlight(e.getX(), e.getY(), k);
                    best.setDataIndex(d);
                }
            }
        }
        return best;
    }
}
