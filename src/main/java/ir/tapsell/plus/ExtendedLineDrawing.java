/*
 * Draws a chart annotation: a line through two user points, stretched across the visible x range.
 * lineSeries holds the two anchor points. extendedLineSeries holds three points (left edge,
 * midpoint, right edge), and draw recomputes them on every frame from the anchors and the chart's
 * current visible range. Points come either in one addPoint call or from a snapshot. Dragging an
 * anchor moves that point, while dragging the midpoint moves the whole segment. A highlight copy
 * of the extended series is rebuilt on each draw while selected.
 */
package ir.tapsell.plus;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;

import ir.prirarel.IChart;
import ir.prirarel.XChartView;

public class ExtendedLineDrawing extends ChartSeries {
    public final LabelledLine lineSeries = createLine("line");
    public final LabelledLine extendedLineSeries = createLine("ex_line");
    /**
     * Null unless highlighting is on; enableHighlight creates it and removeHighlight sets it back
     * to null.
     */
    public LabelledLine highlightSeries;

    public ExtendedLineDrawing(IChart chart, String name, boolean visible, TimeFrame ratio, ChartStyle2 style) {
        super(AnnotationType.EXTENDED_LINE, chart, name, visible, ratio, style.f, style.g);
    }

    public ExtendedLineDrawing(IChart chart, ArrowSnapshot snapshot, int clickedX,
                               int clickedY, TimeFrame ratio) {
        super(AnnotationType.EXTENDED_LINE, chart, snapshot, ratio);
        // Saved offsets are scaled by the ratio for the snapshot's style and time frame, shifted
        // by the click position and rounded. The extended series gets three entries, because draw
        // reads indices 0 to 2 and overwrites their positions anyway.
        final float finalRatio = TimeFrame.getRatio(snapshot.style, ratio);
        lineSeries.addEntry(new Entry(Math.round(snapshot.startOffset * finalRatio + clickedX), snapshot.startX));
        lineSeries.addEntry(new Entry(Math.round(snapshot.endOffset * finalRatio + clickedY), snapshot.startY));
        extendedLineSeries.addEntry(new Entry(Math.round(snapshot.startOffset * finalRatio + clickedX), snapshot.startX));
        extendedLineSeries.addEntry(new Entry(Math.round(snapshot.endOffset * finalRatio + clickedY), snapshot.startY));
        extendedLineSeries.addEntry(new Entry(Math.round(snapshot.endOffset * finalRatio + clickedY), snapshot.startY));
    }

    @Override
    public final void translate(float x, float y) {
        // With no anchor grabbed, nothing moves. Grabbing one of the two line points lets the base
        // class move just that point. Any other anchor (the extended midpoint) shifts both line
        // points by the same delta. The anchor is then pinned to the extended midpoint, so later
        // drags keep moving the whole line.
        if (anchorEntry != null) {
            if (anchorEntry == lineSeries.entryAt(0) || anchorEntry == lineSeries.entryAt(1)) {
                super.translate(x, y);
            } else {
                moveEntry(lineSeries.entryAt(0), x, y);
                moveEntry(lineSeries.entryAt(1), x, y);
                if (anchorEntry != extendedLineSeries.entryAt(1)) {
                    anchorEntry = extendedLineSeries.entryAt(1);
                }
            }
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        if (extendedLineSeries.count() > 0) {
            Entry ext0 = extendedLineSeries.entryAt(0);
            Entry ext1 = extendedLineSeries.entryAt(1);
            Entry ext2 = extendedLineSeries.entryAt(2);
            Entry line0 = lineSeries.entryAt(0);
            Entry line1 = lineSeries.entryAt(1);

            float minValue = chart.getYChartMin();
            float maxValue = chart.getYChartMax();
            float xLow = chart.getLowestVisibleX();
            float xHigh = chart.getHighestVisibleX();
            // Extend the line across the visible x range; a vertical line keeps the full y range
            if (line1.getX() != line0.getX()) {
                // Worked example: anchors (0,10) and (10,30) give slope 2 and intercept 10. With
                // visible x from 5 to 20, the ends become (5,20) and (20,50). For equal x the line
                // is vertical, so both ends take that x and the chart's full y range.
                final float slope = (line1.getY() - line0.getY()) / (line1.getX() - line0.getX());
                final float b = line0.getY() - slope * line0.getX();
                maxValue = b + slope * xHigh;
                minValue = b + slope * xLow;
            } else {
                xLow = xHigh = line0.getX();
            }
            // Adjust extended line
            ext0.setX(xLow);
            ext0.a = (minValue);

            // The midpoint of the two anchors is the handle used to drag the whole line (see
            // translate and getEntryForTouch).
            ext1.setX((line0.getX() + line1.getX()) / 2.0f);
            ext1.a = ((line0.getY() + line1.getY()) / 2.0f);

            ext2.setX(xHigh);
            ext2.a = (maxValue);

            // If the midpoint lies outside the visible span, it is moved so the entries stay in x
            // order: before ext0 it goes to the front, after ext2 to the end.
            if (ext1.getX() < ext0.getX()) {
                extendedLineSeries.removeEntry(1);
                extendedLineSeries.getEntries().add(0, ext1);
            } else if (ext1.getX() > ext2.getX()) {
                extendedLineSeries.removeEntry(1);
                extendedLineSeries.addEntry(ext1);
            }
        }
        drawLine(canvas, extendedLineSeries);
        drawLine(canvas, lineSeries);
        // The highlight is rebuilt after the extended points are updated, so it follows the line
        // on the same frame.
        if (highlightSeries != null) {
            highlightSeries.clear();
            updateHighlight();
            drawLine(canvas, highlightSeries);
        }
    }

    @Override
    public final void setLineColor(int color) {
        // The highlight keeps its own darkened color and is not recolored here.
        this.lineColor = color;
        lineSeries.setColor(color);
        extendedLineSeries.setColor(color);
    }

    @Override
    public final void setLineWidth(float w) {
        lineWidth = w;
        lineSeries.setLineWidth(w);
        extendedLineSeries.setLineWidth(w);
        if (highlightSeries != null) {
            highlightSeries.setLineWidth(DensityUtils.dpToPx(w) + 1);
        }
    }

    @Override
    public final void setLineStyle(int alpha) {
        applyLineStyle(lineSeries, alpha);
        if (highlightSeries != null) {
            applyLineStyle(highlightSeries, alpha);
        }
    }

    @Override
    public final void enableHighlight() {
        updateHighlight();
        lineSeries.selected = true;
    }

    public final void updateHighlight() {
        // The mask keeps the RGB of the dark color and ANDs its alpha with 0xa0, which makes the
        // highlight translucent. Its width is one pixel wider than the line width converted from
        // dp.
        highlightSeries = ((LabelledLine) extendedLineSeries.copy());
        highlightSeries.setColor(XChartView.getDarkColor() & 0xa0ffffff);
        highlightSeries.setLineWidth(DensityUtils.dpToPx(extendedLineSeries.getLineWidth()) + 1);
    }

    @Override
    public final boolean addPoint(float x, float y) {
        // Only the first call adds points. The touch point is added twice to lineSeries and three
        // times to extendedLineSeries, matching the two anchors and three edge points that draw
        // reads. Once lineSeries holds two entries, the method returns false.
        if (lineSeries.count() < 2) {
            UiHelpers.addEntry(x, y, lineSeries);
            UiHelpers.addEntry(x, y, lineSeries);
            UiHelpers.addEntry(x, y, extendedLineSeries);
            UiHelpers.addEntry(x, y, extendedLineSeries);
            UiHelpers.addEntry(x, y, extendedLineSeries);
            return true;
        }
        return false;
    }

    @Override
    public final void removeHighlight() {
        // Needs highlightSeries to be non-null, so call enableHighlight first.
        highlightSeries.clear();
        highlightSeries = null;
        lineSeries.selected = false;
    }

    @Override
    public final boolean hitTest(float x, float y, float threshold) {
        // A touch counts as a hit if it is near either the stretched line or the segment between
        // the anchors.
        return isNear(extendedLineSeries, x, y, threshold) ||
                isNear(lineSeries, x, y, threshold);
    }


    @Override
    public final Entry getLastEntry() {
        if (lineSeries.count() > 0) {
            return lineSeries.entryAt(lineSeries.count() - 1);
        }
        return null;
    }

    @Override
    public final Entry getEntryForTouch(final MotionEvent e) {
        // Picks the line point found for the touch and measures the pixel distance. If that
        // distance is more than 16 dp, the extended midpoint is returned instead, and translate
        // then moves the whole line.
        final float threshold = DensityUtils.dpToPx(16.0f);
        Entry entry = findTouchedEntry(e, lineSeries);
        final PointD point = chart.getPixelForValues(entry.getX(), entry.getY(), YAxis.AxisDependency.RIGHT);
        final double distance = distanceBetween(point.x, point.y, e.getX(), e.getY());
        if (distance > threshold) {
            entry = extendedLineSeries.entryAt(1);
        }
        return entry;
    }

    @Override
    public final ArrowSnapshot createSnapshot(ChartData data) {
        // Only lineSeries is stored, because the extended points can be rebuilt from the anchors
        // on the next draw.
        return new ArrowSnapshot(lineSeries, null, this, data);
    }
}
