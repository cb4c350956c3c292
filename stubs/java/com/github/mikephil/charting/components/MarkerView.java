// Stand-in for MPAndroidChart's MarkerView: a layout drawn at the highlighted point. The chart
// calls refreshContent and draw; subclasses may override either.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import ir.tapsell.plus.PixelPoint;

import java.lang.ref.WeakReference;

public class MarkerView extends RelativeLayout {
    private final PixelPoint offset = new PixelPoint(0f, 0f);
    private WeakReference<Chart<?>> chartRef;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(context).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        inflated.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        inflated.layout(0, 0, inflated.getMeasuredWidth(), inflated.getMeasuredHeight());
    }

    public void setChartView(Chart<?> chart) {
        chartRef = new WeakReference<>(chart);
    }

    public Chart<?> getChartView() {
        return chartRef == null ? null : chartRef.get();
    }

    public PixelPoint getOffset() {
        return offset;
    }

    /** Lays the content out again after the texts have changed. */
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Draws the layout at the point, shifted by getOffset. */
    public void draw(Canvas canvas, float posX, float posY) {
        PixelPoint o = getOffset();
        int saveId = canvas.save();
        canvas.translate(posX + o.x, posY + o.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
