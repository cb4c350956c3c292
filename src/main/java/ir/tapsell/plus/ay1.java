package ir.tapsell.plus;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws line data: each visible set as one polyline through its entries, in the set's colour.
 */
public class ay1 extends a80 {
    public ay1(Chart<?> chart, g10 animator, MatrixZoomState viewPortHandler) {
        super(chart, animator, viewPortHandler);
        renderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void c(Canvas canvas) {
        for (DataSet<? extends Entry> set : setsOf(LineData.class)) {
            int count = visibleCount(set);
            if (count < 1) {
                continue;
            }
            float[] pts = new float[count * 2];
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                pts[j * 2] = e.getX();
                pts[j * 2 + 1] = e.getY() * b.i();
            }
            transformerFor(set).pointValuesToPixel(pts);
            Path path = new Path();
            path.moveTo(pts[0], pts[1]);
            for (int j = 1; j < count; j++) {
                path.lineTo(pts[j * 2], pts[j * 2 + 1]);
            }
            renderPaint.setColor(set.getColor());
            float width = set instanceof LineDataSet ? ((LineDataSet) set).getLineWidth() : 1f;
            renderPaint.setStrokeWidth(DensityUtils.dpToPx(width));
            canvas.drawPath(path, renderPaint);
        }
    }
}
