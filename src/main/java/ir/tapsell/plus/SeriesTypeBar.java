package ir.tapsell.plus;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;

import ir.prirarel.IChart;

/**
 * An arrow mark on one point: its tip on the point, pointing right (ARROWMARKR), left
 * (ARROWMARKL), up (ARROWMARKT) or down (ARROWMARKB). One tap places it.
 */
public class SeriesTypeBar extends ChartSeries {
    public final LabelledLine pointLine = createLine("mark");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SeriesTypeBar(IChart chart, String symbol, boolean logView, TimeFrame timeFrame, ChartStyle2 style, AnnotationType shape) {
        super(shape, chart, symbol, logView, timeFrame, style.f, style.g);
        scaleAware = true;
    }

    public SeriesTypeBar(IChart chart, ArrowSnapshot snapshot, int startIndex, int endIndex, TimeFrame timeFrame) {
        super(snapshot.shape, chart, snapshot, timeFrame);
        scaleAware = true;
        float ratio = TimeFrame.getRatio(snapshot.style, timeFrame);
        pointLine.addEntry(new Entry(Math.round(snapshot.startOffset * ratio + startIndex), snapshot.startX));
        pointLine.addEntry(new Entry(Math.round(snapshot.endOffset * ratio + endIndex), snapshot.startY));
    }

    @Override
    public final void translate(float dx, float dy) {
        // Both entries are the one point: they move together.
        for (int i = 0; i < pointLine.getEntryCount(); i++) {
            moveEntry(pointLine.getEntryForIndex(i), dx, dy);
        }
        pointLine.calcMinMax();
    }

    @Override
    public final void draw(Canvas canvas) {
        boolean chartLog = chart.logView;
        if (chartLog != logView) {
            logView = chartLog;
            convertScale(pointLine, chartLog);
        }
        if (pointLine.getEntryCount() == 0) {
            return;
        }
        Entry point = pointLine.getEntryForIndex(0);
        PointD tip = chart.getPixelForValues(point.getX(), point.getY(), YAxis.AxisDependency.RIGHT);
        float length = DensityUtils.dpToPx(18f) * Math.max(1f, lineWidth);
        float head = length / 2f;
        // The direction the arrow points to.
        float ux = 0, uy = 0;
        if (type == AnnotationType.ARROWMARKR) {
            ux = 1;
        } else if (type == AnnotationType.ARROWMARKL) {
            ux = -1;
        } else if (type == AnnotationType.ARROWMARKT) {
            uy = -1;
        } else {
            uy = 1;
        }
        float tx = (float) tip.x;
        float ty = (float) tip.y;
        paint.setColor(lineColor);
        paint.setStrokeWidth(DensityUtils.dpToPx(Math.max(1f, lineWidth)));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(tx - ux * length, ty - uy * length, tx, ty, paint);
        Path path = new Path();
        path.moveTo(tx, ty);
        path.lineTo(tx - ux * head - uy * head / 2f, ty - uy * head - ux * head / 2f);
        path.lineTo(tx - ux * head + uy * head / 2f, ty - uy * head + ux * head / 2f);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        if (pointLine.selected) {
            drawLine(canvas, pointLine);
        }
    }

    @Override
    public final void setLineColor(int color) {
        lineColor = color;
        pointLine.setColor(color);
    }

    @Override
    public final void setLineWidth(float width) {
        lineWidth = width;
        pointLine.setLineWidth(width);
    }

    @Override
    public final void enableHighlight() {
        pointLine.selected = true;
        pointLine.setDrawCircles(true);
    }

    @Override
    public final void removeHighlight() {
        pointLine.selected = false;
        pointLine.setDrawCircles(false);
    }

    @Override
    public final boolean addPoint(float x, float y) {
        if (pointLine.getEntryCount() == 0) {
            pointLine.addEntry(new Entry(x, y));
            pointLine.addEntry(new Entry(x, y));
        }
        return false;
    }

    @Override
    public final Entry getLastEntry() {
        return pointLine.getEntryCount() > 0 ? pointLine.getEntryForIndex(0) : null;
    }

    @Override
    public final Entry getEntryForTouch(MotionEvent event) {
        return findTouchedEntry(event, pointLine);
    }

    @Override
    public final ArrowSnapshot createSnapshot(ChartData data) {
        return new ArrowSnapshot(pointLine, null, this, data);
    }

    /** Near the tip, within the arrow's length. */
    @Override
    public final boolean hitTest(float x, float y, float threshold) {
        if (pointLine.getEntryCount() == 0) {
            return false;
        }
        Entry point = pointLine.getEntryForIndex(0);
        PointD tip = chart.getPixelForValues(point.getX(), point.getY(), YAxis.AxisDependency.RIGHT);
        return Math.hypot(tip.x - x, tip.y - y) <= threshold + DensityUtils.dpToPx(18f) * Math.max(1f, lineWidth);
    }
}
