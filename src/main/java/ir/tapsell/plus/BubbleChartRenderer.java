package ir.tapsell.plus;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/**
 * Draws bubble data, each entry as a circle, in the set's colour.
 */
public class BubbleChartRenderer extends DataRenderer {
    public BubbleChartRenderer(Chart<?> chart, AnimationPhases animator, MatrixZoomState viewPortHandler) {
        super(chart, animator, viewPortHandler);
        renderPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawData(Canvas canvas) {
        float radius = DensityUtils.dpToPx(5f);
        for (DataSet<? extends Entry> set : setsOf(BubbleData.class)) {
            renderPaint.setColor(set.getColor());
            int count = visibleCount(set);
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                float[] p = {e.getX(), e.getY() * b.getPhaseY()};
                transformerFor(set).pointValuesToPixel(p);
                canvas.drawCircle(p[0], p[1], radius, renderPaint);
            }
        }
    }
}
