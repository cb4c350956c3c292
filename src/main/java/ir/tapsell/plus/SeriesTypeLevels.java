package ir.tapsell.plus;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.text.DecimalFormat;

import com.github.mikephil.charting.data.Entry;

import ir.prirarel.IChart;

/**
 * Fibonacci time zones: two points set the unit (the bars between them); vertical lines stand at
 * the first point plus 0, 1, 2, 3, 5, 8, 13 ... units, each labelled with its number.
 */
public class SeriesTypeLevels extends ChartSeries {
    public static final int[] ZONES = {0, 1, 2, 3, 5, 8, 13, 21, 34, 55, 89, 144};
    public final LabelledLine unitLine = createLine("unit");
    /** The zones drawn, in units from the first point; the settings sheet edits them. */
    public float[] levels = LevelNames.toFloats(LevelNames.levelSeriesValues());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SeriesTypeLevels(IChart chart, String symbol, boolean logView, TimeFrame timeFrame, ChartStyle2 style) {
        super(AnnotationType.FIB_TimeZone, chart, symbol, logView, timeFrame, style.f, style.g);
        scaleAware = true;
    }

    public SeriesTypeLevels(IChart chart, ArrowSnapshot snapshot, int startIndex, int endIndex, TimeFrame timeFrame) {
        super(AnnotationType.FIB_TimeZone, chart, snapshot, timeFrame);
        scaleAware = true;
        float ratio = TimeFrame.getRatio(snapshot.style, timeFrame);
        unitLine.addEntry(new Entry(Math.round(snapshot.startOffset * ratio + startIndex), snapshot.startX));
        unitLine.addEntry(new Entry(Math.round(snapshot.endOffset * ratio + endIndex), snapshot.startY));
    }

    @Override
    public final void draw(Canvas canvas) {
        boolean chartLog = chart.logView;
        if (chartLog != logView) {
            logView = chartLog;
            convertScale(unitLine, chartLog);
        }
        drawLine(canvas, unitLine);
        if (unitLine.getEntryCount() < 2) {
            return;
        }
        float start = unitLine.getEntryForIndex(0).getX();
        float unit = unitLine.getEntryForIndex(1).getX() - start;
        MatrixZoomState viewPort = chart.getViewPortHandler();
        paint.setColor(lineColor);
        paint.setStrokeWidth(DensityUtils.dpToPx(Math.max(0.5f, lineWidth)));
        paint.setTextSize(DensityUtils.spToPx(9f));
        for (float zone : levels) {
            if (zone > 0 && unit == 0) {
                break;
            }
            PointD p = chart.getPixelForValues(start + zone * unit, 0f, YAxis.AxisDependency.RIGHT);
            float x = (float) p.x;
            if (!viewPort.isHorizontalInBound(x)) {
                continue;
            }
            canvas.drawLine(x, viewPort.getImageTop(), x, viewPort.getImageBottom(), paint);
            canvas.drawText(new DecimalFormat("#.###").format(zone), x + DensityUtils.dpToPx(2f), viewPort.getImageTop() + paint.getTextSize(), paint);
        }
    }

    public final void setLevels(float[] levels) {
        this.levels = levels;
    }

    @Override
    public final void setLineColor(int color) {
        lineColor = color;
        unitLine.setColor(color);
    }

    @Override
    public final void setLineWidth(float width) {
        lineWidth = width;
        unitLine.setLineWidth(width);
    }

    @Override
    public final void enableHighlight() {
        unitLine.selected = true;
        unitLine.setDrawCircles(true);
    }

    @Override
    public final void removeHighlight() {
        unitLine.selected = false;
        unitLine.setDrawCircles(false);
    }

    @Override
    public final boolean addPoint(float x, float y) {
        if (unitLine.getEntryCount() >= 2) {
            return false;
        }
        unitLine.addEntry(new Entry(x, y));
        unitLine.addEntry(new Entry(x, y));
        return true;
    }

    @Override
    public final Entry getLastEntry() {
        return unitLine.getEntryCount() > 0 ? unitLine.getEntryForIndex(unitLine.getEntryCount() - 1) : null;
    }

    @Override
    public final Entry getEntryForTouch(MotionEvent event) {
        return findTouchedEntry(event, unitLine);
    }

    @Override
    public final ArrowSnapshot createSnapshot(ChartData data) {
        return new ArrowSnapshot(unitLine, null, this, data);
    }

    /** Near the unit line or one of the zone lines. */
    @Override
    public final boolean hitTest(float x, float y, float threshold) {
        if (isNear(unitLine, x, y, threshold)) {
            return true;
        }
        if (unitLine.getEntryCount() < 2) {
            return false;
        }
        float start = unitLine.getEntryForIndex(0).getX();
        float unit = unitLine.getEntryForIndex(1).getX() - start;
        for (float zone : levels) {
            PointD p = chart.getPixelForValues(start + zone * unit, 0f, YAxis.AxisDependency.RIGHT);
            if (Math.abs(p.x - x) <= threshold) {
                return true;
            }
        }
        return false;
    }
}
