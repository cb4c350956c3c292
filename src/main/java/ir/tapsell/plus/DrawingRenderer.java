package ir.tapsell.plus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.data.Entry;

import ir.prirarel.IChart;

/**
 * Draws the drawings of an IChart: their lines in chart values through the right axis'
 * transformer, handles as circles on the points. Drawings paint straight onto the chart's canvas,
 * so D hands out no layer bitmap and C has nothing to put back.
 */
public class DrawingRenderer extends DataRenderer {
    private final IChart chart;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawingRenderer(IChart chart, AnimationPhases animator, MatrixZoomState viewPortHandler) {
        super(chart, animator, viewPortHandler);
        this.chart = chart;
        renderPaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    /** The line through the set's points, with its handles when its circles are on. */
    public final void drawLine(Canvas canvas, LabelledLine set) {
        t(canvas, set);
        if (set.isDrawCirclesEnabled() && set.isVisible()) {
            A(canvas, set);
        }
    }

    /** The set as a line through its entries. */
    public final void t(Canvas canvas, LabelledLine set) {
        int n = set.getEntryCount();
        if (n < 1 || !set.isVisible()) {
            return;
        }
        float[] pts = new float[n * 2];
        for (int k = 0; k < n; k++) {
            Entry e = set.getEntryForIndex(k);
            pts[k * 2] = e.getX();
            pts[k * 2 + 1] = e.getY();
        }
        chart.getTransformer(YAxis.AxisDependency.RIGHT).pointValuesToPixel(pts);
        Path path = new Path();
        path.moveTo(pts[0], pts[1]);
        for (int k = 1; k < n; k++) {
            path.lineTo(pts[k * 2], pts[k * 2 + 1]);
        }
        Paint paint = new Paint(renderPaint);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(DensityUtils.dpToPx(set.getLineWidth()));
        if (set.highlighted || set.selected) {
            paint.setStrokeWidth(paint.getStrokeWidth() + 1f);
        }
        if (set.getDashPathEffect() != null) {
            paint.setPathEffect(set.getDashPathEffect());
        } else if (set.dashLength > 0) {
            paint.setPathEffect(new DashPathEffect(new float[]{set.dashLength, set.dashLength}, 0f));
        }
        canvas.drawPath(path, paint);
    }

    /** A circle on each entry of the set, in its circle colour and radius. */
    public final void A(Canvas canvas, LabelledLine set) {
        ChartAnimator transformer = chart.getTransformer(YAxis.AxisDependency.RIGHT);
        circlePaint.setColor(set.getColor());
        for (int k = 0; k < set.getEntryCount(); k++) {
            Entry e = set.getEntryForIndex(k);
            PointD p = transformer.getPixelForValues(e.getX(), e.getY());
            canvas.drawCircle((float) p.x, (float) p.y, DensityUtils.dpToPx(Math.max(set.getCircleRadius(), 3f)), circlePaint);
        }
    }

    /** The bitmap the drawings are painted into; none, as they paint on the chart's canvas. */
    public final Bitmap D() {
        return null;
    }

    /** Puts a layer bitmap onto the canvas. */
    public final void C(Canvas canvas, Bitmap bitmap) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0f, 0f, null);
        }
    }
}
