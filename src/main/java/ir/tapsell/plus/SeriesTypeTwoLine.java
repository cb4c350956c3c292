package ir.tapsell.plus;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;

import ir.prirarel.IChart;

import java.util.ArrayList;

/**
 * Andrews' pitchfork: a pivot (pivotLine's point) and two points (handleLine). The median line
 * runs from the pivot through the middle of the two points; the two tines run through the points,
 * parallel to it. Each line reaches as far again beyond the handle as the handle is from the pivot.
 */
public class SeriesTypeTwoLine extends ChartSeries {
    public final LabelledLine pivotLine = createLine("pivot");
    public final LabelledLine handleLine = createLine("handle");
    private final LabelledLine medianLine = new LabelledLine(new ArrayList<>(), "median");
    private final LabelledLine upperTine = new LabelledLine(new ArrayList<>(), "upper");
    private final LabelledLine lowerTine = new LabelledLine(new ArrayList<>(), "lower");
    /** The colours of the upper and lower tines (lines 1 and 2); the median takes lineColor. */
    public int[] colors;

    public SeriesTypeTwoLine(IChart chart, String symbol, boolean logView, TimeFrame timeFrame, ChartStyle2 style) {
        super(AnnotationType.PITCHFORK, chart, symbol, logView, timeFrame, style.f, style.g);
        scaleAware = true;
        colors = new int[]{lineColor, lineColor};
    }

    public SeriesTypeTwoLine(IChart chart, ArrowSnapshot snapshot, int pivotIndex, int firstIndex, int secondIndex, TimeFrame timeFrame) {
        super(AnnotationType.PITCHFORK, chart, snapshot, timeFrame);
        scaleAware = true;
        colors = new int[]{lineColor, lineColor};
        float ratio = TimeFrame.getRatio(snapshot.style, timeFrame);
        pivotLine.addEntry(new Entry(Math.round(snapshot.startOffset * ratio + pivotIndex), snapshot.startX));
        handleLine.addEntry(new Entry(Math.round(snapshot.endOffset * ratio + firstIndex), snapshot.startY));
        handleLine.addEntry(new Entry(Math.round(snapshot.endFraction * ratio + secondIndex), snapshot.endY));
    }

    @Override
    public final void draw(Canvas canvas) {
        boolean chartLog = chart.logView;
        if (chartLog != logView) {
            logView = chartLog;
            convertScale(pivotLine, chartLog);
            convertScale(handleLine, chartLog);
        }
        if (pivotLine.getEntryCount() > 0 && handleLine.getEntryCount() == 2) {
            Entry pivot = pivotLine.getEntryForIndex(0);
            Entry first = handleLine.getEntryForIndex(0);
            Entry second = handleLine.getEntryForIndex(1);
            float midX = (first.getX() + second.getX()) / 2f;
            float midY = (first.getY() + second.getY()) / 2f;
            float dx = midX - pivot.getX();
            float dy = midY - pivot.getY();
            setProng(medianLine, pivot.getX(), pivot.getY(), midX + dx, midY + dy, lineColor);
            setProng(upperTine, first.getX(), first.getY(), first.getX() + dx, first.getY() + dy, colors[0]);
            setProng(lowerTine, second.getX(), second.getY(), second.getX() + dx, second.getY() + dy, colors[1]);
            drawLine(canvas, medianLine);
            drawLine(canvas, upperTine);
            drawLine(canvas, lowerTine);
        }
        drawLine(canvas, handleLine);
        drawLine(canvas, pivotLine);
    }

    private void setProng(LabelledLine line, float x1, float y1, float x2, float y2, int color) {
        line.clear();
        line.addEntry(new Entry(x1, y1));
        line.addEntry(new Entry(x2, y2));
        line.setColor(color);
        line.setLineWidth(lineWidth);
        line.dashLength = handleLine.dashLength;
    }

    @Override
    public final void setLineColor(int color) {
        lineColor = color;
        pivotLine.setColor(color);
        handleLine.setColor(color);
    }

    public final void setColors(int[] colors) {
        this.colors = colors;
    }

    @Override
    public final void setLineWidth(float width) {
        lineWidth = width;
        pivotLine.setLineWidth(width);
        handleLine.setLineWidth(width);
    }

    @Override
    public final void enableHighlight() {
        pivotLine.setDrawCircles(true);
        handleLine.setDrawCircles(true);
    }

    @Override
    public final void removeHighlight() {
        pivotLine.setDrawCircles(false);
        handleLine.setDrawCircles(false);
    }

    /** The pivot and the first point come with the first tap, the second point with the next. */
    @Override
    public final boolean addPoint(float x, float y) {
        if (pivotLine.getEntryCount() == 0) {
            pivotLine.addEntry(new Entry(x, y));
            handleLine.addEntry(new Entry(x, y));
            return true;
        }
        if (handleLine.getEntryCount() < 2) {
            handleLine.addEntry(new Entry(x, y));
            return true;
        }
        return false;
    }

    @Override
    public final Entry getLastEntry() {
        LabelledLine line = handleLine.getEntryCount() > 0 ? handleLine : pivotLine;
        return line.getEntryCount() > 0 ? line.getEntryForIndex(line.getEntryCount() - 1) : null;
    }

    @Override
    public final Entry getEntryForTouch(MotionEvent event) {
        return findTouchedEntry(event, pivotLine, handleLine);
    }

    @Override
    public final ArrowSnapshot createSnapshot(ChartData data) {
        return new ArrowSnapshot(pivotLine, handleLine, this, null, null, data);
    }

    @Override
    public final boolean hitTest(float x, float y, float threshold) {
        return isNear(handleLine, x, y, threshold) || isNear(medianLine, x, y, threshold)
                || isNear(upperTine, x, y, threshold) || isNear(lowerTine, x, y, threshold);
    }
}
