package ir.tapsell.plus;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;

import ir.prirarel.IChart;

/**
 * A channel: a trend line (two points) and a line parallel to it. The first tap starts the trend
 * line, the second places the parallel line, the third ends the drawing. Dragging the parallel
 * line moves it up or down only, so it stays parallel.
 */
public class ChannelDrawing extends ChartSeries {
    public final LabelledLine trendLine = createLine("line");
    public final LabelledLine parallelLine = createLine("parallel");

    public ChannelDrawing(IChart chart, String symbol, boolean logView, TimeFrame timeFrame, ChartStyle2 style) {
        super(AnnotationType.CHANNEL, chart, symbol, logView, timeFrame, style.f, style.g);
        scaleAware = true;
    }

    public ChannelDrawing(IChart chart, ArrowSnapshot snapshot, int startIndex, int endIndex, TimeFrame timeFrame) {
        super(AnnotationType.CHANNEL, chart, snapshot, timeFrame);
        scaleAware = true;
        float ratio = TimeFrame.getRatio(snapshot.style, timeFrame);
        float startX = Math.round(snapshot.startOffset * ratio + startIndex);
        float endX = Math.round(snapshot.endOffset * ratio + endIndex);
        trendLine.addEntry(new Entry(startX, snapshot.startX));
        trendLine.addEntry(new Entry(endX, snapshot.startY));
        // The parallel line's end is stored as the third value: its distance from the trend line.
        float offset = snapshot.endY - snapshot.startY;
        parallelLine.addEntry(new Entry(startX, snapshot.startX + offset));
        parallelLine.addEntry(new Entry(endX, snapshot.endY));
    }

    @Override
    public final void translate(float dx, float dy) {
        if (anchorEntry == null) {
            return;
        }
        if (parallelLine.contains(anchorEntry)) {
            moveEntry(parallelLine.getEntryForIndex(0), 0, dy);
            moveEntry(parallelLine.getEntryForIndex(1), 0, dy);
        } else {
            int index = trendLine.getEntryIndex(anchorEntry);
            moveEntry(anchorEntry, dx, dy);
            if (index >= 0 && parallelLine.getEntryCount() == 2) {
                moveEntry(parallelLine.getEntryForIndex(index), dx, dy);
            }
        }
        trendLine.calcMinMax();
        parallelLine.calcMinMax();
    }

    @Override
    public final void draw(Canvas canvas) {
        boolean chartLog = chart.logView;
        if (chartLog != logView) {
            logView = chartLog;
            convertScale(trendLine, chartLog);
            convertScale(parallelLine, chartLog);
        }
        drawLine(canvas, trendLine);
        drawLine(canvas, parallelLine);
    }

    @Override
    public final void setLineColor(int color) {
        lineColor = color;
        trendLine.setColor(color);
        parallelLine.setColor(color);
    }

    @Override
    public final void setLineWidth(float width) {
        lineWidth = width;
        trendLine.setLineWidth(width);
        parallelLine.setLineWidth(width);
    }

    @Override
    public final void enableHighlight() {
        trendLine.selected = true;
        parallelLine.selected = true;
    }

    @Override
    public final void removeHighlight() {
        trendLine.selected = false;
        parallelLine.selected = false;
    }

    @Override
    public final boolean addPoint(float x, float y) {
        if (trendLine.getEntryCount() < 2) {
            trendLine.addEntry(new Entry(x, y));
            trendLine.addEntry(new Entry(x, y));
            return true;
        }
        if (parallelLine.getEntryCount() < 2) {
            // The parallel line starts on the trend line; dragging then moves it off.
            Entry start = trendLine.getEntryForIndex(0);
            Entry end = trendLine.getEntryForIndex(1);
            parallelLine.addEntry(new Entry(start.getX(), start.getY()));
            parallelLine.addEntry(new Entry(end.getX(), end.getY()));
            return true;
        }
        return false;
    }

    @Override
    public final Entry getLastEntry() {
        LabelledLine line = parallelLine.getEntryCount() > 0 ? parallelLine : trendLine;
        return line.getEntryCount() > 0 ? line.getEntryForIndex(line.getEntryCount() - 1) : null;
    }

    @Override
    public final Entry getEntryForTouch(MotionEvent event) {
        return findTouchedEntry(event, trendLine, parallelLine);
    }

    @Override
    public final ArrowSnapshot createSnapshot(ChartData data) {
        return new ArrowSnapshot(trendLine, parallelLine, this, data);
    }

    @Override
    public final boolean hitTest(float x, float y, float threshold) {
        return isNear(trendLine, x, y, threshold) || isNear(parallelLine, x, y, threshold);
    }
}
