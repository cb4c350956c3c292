package ir.tapsell.plus;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws line data: each visible set as one polyline through its entries, in the set's colour,
 * with its fill and circles where the set draws them, and each entry's icon where the set draws
 * icons.
 */
public class LineChartRenderer extends ClippedDrawer {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(Chart<?> chart, AnimationPhases animator, MatrixZoomState viewPortHandler) {
        super(chart, animator, viewPortHandler);
        renderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void drawData(Canvas canvas) {
        for (DataSet<? extends Entry> set : setsOf(LineData.class)) {
            int count = visibleCount(set);
            if (count < 1) {
                continue;
            }
            float[] pts = new float[count * 2];
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                pts[j * 2] = e.getX();
                pts[j * 2 + 1] = e.getY() * b.getPhaseY();
            }
            transformerFor(set).pointValuesToPixel(pts);
            Path path = new Path();
            path.moveTo(pts[0], pts[1]);
            for (int j = 1; j < count; j++) {
                path.lineTo(pts[j * 2], pts[j * 2 + 1]);
            }
            if (set instanceof LineDataSet && ((LineDataSet) set).isDrawFilledEnabled()) {
                drawFilled(canvas, (LineDataSet) set, path, pts, count);
            }
            renderPaint.setColor(set.getColor());
            float width = set instanceof LineDataSet ? ((LineDataSet) set).getLineWidth() : 1f;
            renderPaint.setStrokeWidth(DensityUtils.dpToPx(width));
            canvas.drawPath(path, renderPaint);
            if (set instanceof LineDataSet && ((LineDataSet) set).isDrawCirclesEnabled()) {
                drawCircles(canvas, (LineDataSet) set, pts, count);
            }
        }
    }

    /**
     * Each entry's icon, centred on its point moved by the set's icon offset (dp), as the library's
     * line renderer draws them with the values: where values may be drawn at this zoom, and only
     * for points inside the content.
     */
    @Override
    public void drawValues(Canvas canvas) {
        Chart<?> chart = h.get();
        if (!(chart instanceof BarLineChartBase) || !isInBoundsX((BarLineChartBase<?>) chart)) {
            return;
        }
        for (DataSet<? extends Entry> set : setsOf(LineData.class)) {
            if (!set.isDrawIconsEnabled()) {
                continue;
            }
            PixelPoint offset = set.getIconsOffset();
            int count = visibleCount(set);
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                float[] p = {e.getX(), e.getY() * b.getPhaseY()};
                transformerFor(set).pointValuesToPixel(p);
                if (!a_4.isRightInBound(p[0])) {
                    break;
                }
                Drawable icon = e.getIcon();
                if (icon == null || !a_4.isLeftInBound(p[0]) || !a_4.isVerticalInBound(p[1])) {
                    continue;
                }
                int width = icon.getIntrinsicWidth(), height = icon.getIntrinsicHeight();
                int left = (int) (p[0] + DensityUtils.dpToPx(offset.x)) - width / 2;
                int top = (int) (p[1] + DensityUtils.dpToPx(offset.y)) - height / 2;
                icon.setBounds(left, top, left + width, top + height);
                icon.draw(canvas);
            }
        }
    }

    /** The area under the line, down to the content bottom: the set's fill drawable, else its fill colour at its fill alpha. */
    private void drawFilled(Canvas canvas, LineDataSet set, Path line, float[] pts, int count) {
        float bottom = a_4.getImageBottom();
        Path fill = new Path(line);
        fill.lineTo(pts[(count - 1) * 2], bottom);
        fill.lineTo(pts[0], bottom);
        fill.close();
        android.graphics.drawable.Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            drawClipped(canvas, fill, drawable);
        } else {
            fillClipped(canvas, fill, set.getFillColor(), set.getFillAlpha());
        }
    }

    /** A circle in the set's circle colour on each point, with a hole in the hole colour. */
    private void drawCircles(Canvas canvas, LineDataSet set, float[] pts, int count) {
        float radius = DensityUtils.dpToPx(set.getCircleRadius());
        float holeRadius = DensityUtils.dpToPx(set.getCircleHoleRadius());
        circlePaint.setStyle(Paint.Style.FILL);
        for (int j = 0; j < count; j++) {
            circlePaint.setColor(set.getCircleColor(j));
            canvas.drawCircle(pts[j * 2], pts[j * 2 + 1], radius, circlePaint);
            if (set.isDrawCircleHoleEnabled() && holeRadius < radius) {
                circlePaint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(pts[j * 2], pts[j * 2 + 1], holeRadius, circlePaint);
            }
        }
    }
}
