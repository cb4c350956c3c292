/*
 * Chart annotation that draws a rectangle as four two-point line series: top, right, bottom and
 * left. Adjacent sides hold the same Entry object at their shared corner, so each of the four
 * corners sits in exactly two series. translate drags one corner, shifts the two neighbouring
 * corners to keep the sides aligned, and then re-sorts top and bottom by x. Top and bottom are the
 * partnered, cornered series that carry handles, highlight locks, scale conversion and the saved
 * snapshot.
 */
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
        super(AnnotationType.RECTANGLE, chart, title, legend, timeFrame, style.f, style.g);
        createSides();
        scaleAware = true;
    }

    public RectangleShape(IChart chart, ArrowSnapshot ds, int startHorizontalOffset, int endHorizontalOffset, TimeFrame timeFrame) {
        super(AnnotationType.RECTANGLE, chart, ds, timeFrame);
        createSides();
        scaleAware = true;
        float barWidth = TimeFrame.getRatio(ds.style, timeFrame);
        // x is the bar offset scaled by bar width plus a pixel shift; for example, offset 2, width
        // 10 and shift 5 give x = 25. The y value comes from ds.startX here and from ds.startY for
        // e2.
        Entry e1 = new Entry(Math.round(ds.startOffset * barWidth + startHorizontalOffset), ds.startX);
        Entry e2 = new Entry(Math.round(ds.endOffset * barWidth + endHorizontalOffset), ds.startY);
        // e1 and e2 are opposite corners; e3 and e4 are the other two, built by swapping their
        // coordinates.
        Entry e3 = new Entry(e2.getX(), e1.getY());
        Entry e4 = new Entry(e1.getX(), e2.getY());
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
        // Expects two entries. For example, xs of 30 then 10 become 10 then 30, because the first
        // entry is moved to the end.
        if (series.getEntry(0).getX() > series.getEntry(1).getX()) {
            Entry startPoint = series.getEntry(0);
            series.removeEntry(0);
            series.addEntry(startPoint);
        }
    }

    @Override
    public final void translate(float newX, float newY) {
        // Without an anchor corner, nothing moves.
        if (anchorEntry == null)
            return;
        super.translate(newX, newY);
        // Corners are read before any move. At most one of the four identity checks below matches
        // the anchor, and the two corners it moves share the anchor's row or column.
        Entry topLeft = topSeries.getEntry(0);
        Entry topRight = topSeries.getEntry(1);
        Entry bottomLeft = bottomSeries.getEntry(0);
        Entry bottomRight = bottomSeries.getEntry(1);
        if (anchorEntry == topLeft) {
            moveEntry(topRight, 0, newY);
            moveEntry(bottomLeft, newX, 0);
        }
        if (anchorEntry == topRight) {
            moveEntry(topLeft, 0, newY);
            moveEntry(bottomRight, newX, 0);
        }
        if (anchorEntry == bottomLeft) {
            moveEntry(topLeft, newX, 0);
            moveEntry(bottomRight, 0, newY);
        }
        if (anchorEntry == bottomRight) {
            moveEntry(topRight, newX, 0);
            moveEntry(bottomLeft, 0, newY);
        }
        // A drag past the opposite side would leave top or bottom reversed. Re-sorting keeps index
        // 0 as the smaller x, which the corner lookups above rely on.
        sortEndpoints(topSeries);
        sortEndpoints(bottomSeries);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Only top and bottom are converted; between them they hold all four corner objects, which
        // left and right also reference. The current mode is cached so that conversion runs only
        // when it changes.
        if (chart.logView != logView) {
            convertScale(topSeries, chart.logView);
            convertScale(bottomSeries, chart.logView);
            logView = chart.logView;
        }
        drawLine(canvas, leftSeries);
        drawLine(canvas, rightSeries);
        drawLine(canvas, topSeries);
        drawLine(canvas, bottomSeries);
    }

    @Override
    public final void setLineColor(int lineWidth) {
        // The value is stored as lineColor. It is also applied as the stroke width of all four
        // sides and as the handle width of top and bottom.
        this.lineColor = lineWidth;
        topSeries.setStrokeWidth(lineWidth);
        rightSeries.setStrokeWidth(lineWidth);
        bottomSeries.setStrokeWidth(lineWidth);
        leftSeries.setStrokeWidth(lineWidth);
        topSeries.setHandleWidth(lineColor);
        bottomSeries.setHandleWidth(lineColor);
    }

    @Override
    public final void setLineWidth(float radius) {
        // Stored as lineWidth and applied as the handle radius of all four sides.
        this.lineWidth = radius;
        topSeries.setHandleRadius(radius);
        rightSeries.setHandleRadius(radius);
        bottomSeries.setHandleRadius(radius);
        leftSeries.setHandleRadius(radius);
    }

    @Override
    public final void setLineStyle(int edgeWidth) {
        // Only the handle-bearing top and bottom sides receive the style.
        applyLineStyle(topSeries, edgeWidth);
        applyLineStyle(bottomSeries, edgeWidth);
    }

    public final void createSides() {
        // Called by both constructors before any entries are added; top and bottom are then linked
        // as each other's partner.
        topSeries = createLine("", lineColor, 0.5f);
        rightSeries = createLine("right", lineColor, 0.5f);
        bottomSeries = createLine("down", lineColor, 0.5f);
        leftSeries = createLine("left", lineColor, 0.5f);
        topSeries.cornered = true;
        bottomSeries.cornered = true;
        topSeries.setHandleWidth(lineColor);
        bottomSeries.setHandleWidth(lineColor);
        topSeries.partner = bottomSeries;
        bottomSeries.partner = topSeries;
    }

    @Override
    public final boolean addPoint(float x, float y) {
        // Only the first call adds points, because it leaves top with two entries. All four
        // corners start at (x, y) and are spread apart later by translate.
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
    public final void enableHighlight() {
        topSeries.locked = true;
        bottomSeries.locked = true;
    }

    @Override
    public final void removeHighlight() {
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
    public final Entry getEntryForTouch(MotionEvent event) {
        return findTouchedEntry(event, topSeries, rightSeries, bottomSeries, leftSeries);
    }

    @Override
    public final ArrowSnapshot createSnapshot(ChartData data) {
        // Keeps only two opposite corners, top's first and bottom's second; the other two follow
        // from them as in the second constructor.
        LabelledLine series = new LabelledLine(new java.util.ArrayList<>(), "tmp");
        series.addEntry(topSeries.getEntry(0));
        series.addEntry(bottomSeries.getEntry(1));
        return new ArrowSnapshot(series, null, this, data);
    }

    @Override
    public final boolean hitTest(float x, float y, float scanRadius) {
        return isNear(topSeries, x, y, scanRadius)
                || isNear(rightSeries, x, y, scanRadius)
                || isNear(bottomSeries, x, y, scanRadius)
                || isNear(leftSeries, x, y, scanRadius);
    }
}
