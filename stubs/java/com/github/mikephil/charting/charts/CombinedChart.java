// Stand-in for MPAndroidChart's CombinedChart: bars, bubbles, lines, candles and scatter points in
// one chart, drawn in getDrawOrder through a ir.tapsell.plus.CombinedChartRenderer; a touch finds its
// highlight through a ir.tapsell.plus.CombinedHighlighter made for the data set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.highlight.Highlight;

import ir.tapsell.plus.BarPlotProvider;
import ir.tapsell.plus.CombinedChartRenderer;
import ir.tapsell.plus.CombinedData;
import ir.tapsell.plus.CombinedHighlighter;

public class CombinedChart extends BarLineChartBase<CombinedData> implements BarPlotProvider {
    public enum DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }

    // Set in init(), which runs from the base constructor before field initializers would.
    protected DrawOrder[] drawOrder;
    protected boolean highlightFullBar;
    protected CombinedHighlighter highlighter;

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
    public void init() {
        super.init();
        drawOrder = new DrawOrder[]{DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};
        r = new CombinedChartRenderer(this, u, t);
    }

    public void setRenderer(CombinedChartRenderer renderer) {
        r = renderer;
    }

    /**
     * Bars and candles get half a unit of room at both ends; so does a chart whose x axis ends where the app sets it (the
     * panes of one chart, set alike), so a pane of lines runs on the x range of its candles.
     */
    @Override
    public void setData(CombinedData data) {
        xSpace = data != null && (data.getBarData() != null || data.getCandleData() != null || i.isAxisMaxCustom()) ? 0.5f : 0f;
        super.setData(data);
        highlighter = new CombinedHighlighter(this, this);
        if (r != null) {
            r.createRenderers();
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

    public CombinedData getCombinedData() {
        return b;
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
        return b == null || highlighter == null ? null : highlighter.getHighlight(x, y);
    }
}
