package ir.tapsell.plus;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;

import ir.prirarel.IChart;

public class RectangleShape extends ChartSeries {
    public LabelledLine topSeries;
    public LabelledLine rightSeries;
    public LabelledLine bottomSeries;
    public LabelledLine leftSeries;

    public RectangleShape(IChart chart, String title, boolean legend, TimeFrame timeFrame, ChartStyle2 style) {
        super(AnnotationType.RECTANGLE, chart, title, legend, timeFrame, style.width, style.height);
        createSeries();
        filled = true;
    }

    public RectangleShape(IChart chart, ArrowSnapshot ds, int startHorizontalOffset, int endHorizontalOffset, TimeFrame timeFrame) {
        super(AnnotationType.RECTANGLE, chart, ds, timeFrame);
        createSeries();
        filled = true;
        float barWidth = TimeFrame.getRatio(ds.style, timeFrame);
        Entry e1 = new Entry(Math.round(ds.startOffset * barWidth + startHorizontalOffset), ds.startX);
        Entry e2 = new Entry(Math.round(ds.endOffset * barWidth + endHorizontalOffset), ds.startY);
        Entry e3 = new Entry(e2.x, e1.y);
        Entry e4 = new Entry(e1.x, e2.y);
        topSeries.addEntry(e1);
        topSeries.addEntry(e3);
        rightSeries.addEntry(e3);
        rightSeries.addEntry(e2);
        bottomSeries.addEntry(e4);
        bottomSeries.addEntry(e2);
        leftSeries.addEntry(e4);
        leftSeries.addEntry(e1);
    }

    // Keeps the two entries of a series ordered by x.
    public static void sortEndpoints(LabelledLine series) {
        if (series.getEntry(0).getX() > series.getEntry(1).getX()) {
            Entry startPoint = series.getEntry(0);
            series.removeEntry(0);
            series.addEntry(startPoint);
        }
    }

    @Override
    public final void moveHandle(float newX, float newY) {
        if (selectedEntry == null)
            return;
        super.moveHandle(newX, newY);
        Entry topLeft = topSeries.getEntry(0);
        Entry topRight = topSeries.getEntry(1);
        Entry bottomLeft = bottomSeries.getEntry(0);
        Entry bottomRight = bottomSeries.getEntry(1);
        if (selectedEntry == topLeft) {
            moveEntry(topRight, 0, newY);
            moveEntry(bottomLeft, newX, 0);
        }
        if (selectedEntry == topRight) {
            moveEntry(topLeft, 0, newY);
            moveEntry(bottomRight, newX, 0);
        }
        if (selectedEntry == bottomLeft) {
            moveEntry(topLeft, newX, 0);
            moveEntry(bottomRight, 0, newY);
        }
        if (selectedEntry == bottomRight) {
            moveEntry(topRight, newX, 0);
            moveEntry(bottomLeft, 0, newY);
        }
        sortEndpoints(topSeries);
        sortEndpoints(bottomSeries);
    }

    @Override
    public final void draw(Canvas canvas) {
        if (chart.logView != lastLogView) {
            applyLogView(topSeries, chart.logView);
            applyLogView(bottomSeries, chart.logView);
            lastLogView = chart.logView;
        }
        drawGroup(canvas, leftSeries);
        drawGroup(canvas, rightSeries);
        drawGroup(canvas, topSeries);
        drawGroup(canvas, bottomSeries);
    }

    @Override
    public final void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        topSeries.setStrokeWidth(lineWidth);
        rightSeries.setStrokeWidth(lineWidth);
        bottomSeries.setStrokeWidth(lineWidth);
        leftSeries.setStrokeWidth(lineWidth);
        topSeries.setHandleWidth(lineWidth);
        bottomSeries.setHandleWidth(lineWidth);
    }

    @Override
    public final void setRadius(float radius) {
        this.radius = radius;
        topSeries.setHandleRadius(radius);
        rightSeries.setHandleRadius(radius);
        bottomSeries.setHandleRadius(radius);
        leftSeries.setHandleRadius(radius);
    }

    @Override
    public final void setEdgeWidth(int edgeWidth) {
        setGroupEdgeWidth(topSeries, edgeWidth);
        setGroupEdgeWidth(bottomSeries, edgeWidth);
    }

    public final void createSeries() {
        topSeries = createGroup("", lineWidth, 0.5f);
        rightSeries = createGroup("right", lineWidth, 0.5f);
        bottomSeries = createGroup("down", lineWidth, 0.5f);
        leftSeries = createGroup("left", lineWidth, 0.5f);
        topSeries.cornered = true;
        bottomSeries.cornered = true;
        topSeries.setHandleWidth(lineWidth);
        bottomSeries.setHandleWidth(lineWidth);
        topSeries.partner = bottomSeries;
        bottomSeries.partner = topSeries;
    }

    @Override
    public final boolean addPoint(float x, float y) {
        if (topSeries.size() >= 2)
            return false;
        Entry topLeft = new Entry(x, y);
        Entry bottomLeft = new Entry(x, y);
        Entry bottomRight = new Entry(x, y);
        Entry topRight = new Entry(x, y);
        topSeries.addEntry(topLeft);
        topSeries.addEntry(bottomLeft);
        rightSeries.addEntry(bottomLeft);
        rightSeries.addEntry(topRight);
        bottomSeries.addEntry(bottomRight);
        bottomSeries.addEntry(topRight);
        leftSeries.addEntry(topLeft);
        leftSeries.addEntry(bottomRight);
        return true;
    }

    @Override
    public final void lockEdges() {
        topSeries.locked = true;
        bottomSeries.locked = true;
    }

    @Override
    public final void unlockEdges() {
        topSeries.locked = false;
        bottomSeries.locked = false;
    }

    @Override
    public final Entry getLastEntry() {
        if (topSeries.size() > 0)
            return topSeries.getEntry(topSeries.size() - 1);
        else
            return null;
    }

    @Override
    public final Entry getTouchedEntry(MotionEvent event) {
        return findTouchedEntry(event, topSeries, rightSeries, bottomSeries, leftSeries);
    }

    @Override
    public final ArrowSnapshot createHighlight(ChartData data) {
        LabelledLine series = createTempGroup("tmp");
        series.addEntry(topSeries.getEntry(0));
        series.addEntry(bottomSeries.getEntry(1));
        return new ArrowSnapshot(series, null, this, data);
    }

    @Override
    public final boolean hitTest(float x, float y, float scanRadius) {
        return hitSeries(topSeries, x, y, scanRadius)
                || hitSeries(rightSeries, x, y, scanRadius)
                || hitSeries(bottomSeries, x, y, scanRadius)
                || hitSeries(leftSeries, x, y, scanRadius);
    }
}
