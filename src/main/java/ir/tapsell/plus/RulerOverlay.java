/*
 * Chart ruler made of six two-point lines: up and down edges, left and right edges, and a vertical
 * and a horizontal guide. addPoint seeds every line at one spot, with corner entries shared
 * between edges. translate moves the dragged corner's neighbours so the shape stays a box,
 * re-centres the guides, and switches colour by direction. draw rescales lines when the chart's
 * log view changes, then paints them and a measurement box. The up and down edges are labelled and
 * paired with each other.
 */
package ir.tapsell.plus;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;

import ir.prirarel.IChart;

public class RulerOverlay extends ChartSeries {
    public final LabelledLine downHandle;
    public final LabelledLine horizontalHandle;
    public final LabelledLine leftHandle;
    public final LabelledLine rightHandle;
    public final LabelledLine upHandle;
    public final LabelledLine verticalHandle;

    /**
     * Only the up and down edges get labels, coloured with the current lineColor. The two guides
     * are created with the current lineColor and 0.5f.
     */
    public RulerOverlay(IChart iChart, String name, boolean visible, TimeFrame timeFrame, ChartStyle2 preferences) {
        super(AnnotationType.RULER, iChart, name, visible, timeFrame, preferences.f, 0.5f);
        LabelledLine arrow = createLine("up");
        this.upHandle = arrow;
        LabelledLine arrow2 = createLine("right");
        this.rightHandle = arrow2;
        LabelledLine arrow3 = createLine("down");
        this.downHandle = arrow3;
        LabelledLine arrow4 = createLine("left");
        this.leftHandle = arrow4;
        LabelledLine labelledLine = createLine("vertical", lineColor, 0.5f);
        this.verticalHandle = labelledLine;
        LabelledLine arrow5 = createLine("horizontal", lineColor, 0.5f);
        this.horizontalHandle = arrow5;
        arrow.drawLabel = true;
        arrow3.drawLabel = true;
        arrow.setLabelColor(lineColor);
        arrow3.setLabelColor(lineColor);
        // Up and down edges reference each other through pairedLine.
        arrow.pairedLine = arrow3;
        arrow3.pairedLine = arrow;
        scaleAware = true;
    }

    // Keeps the line's two entries ordered by x.
    public static void sortEntries(LabelledLine labelledLine) {
        Entry first = labelledLine.getEntryForIndex(0);
        Entry second = labelledLine.getEntryForIndex(1);
        // Removing the first entry and appending it swaps the two entries. For example, x values 5
        // and 2 become 2 and 5. Corners are shared Entry objects, so the swap reorders only this
        // line's list and leaves the other lines unchanged.
        if (first.getX() > second.getX()) {
            labelledLine.removeEntry(0);
            labelledLine.addEntry(first);
        }
    }

    @Override // ir.tapsell.plus.ChartSeries
    public final void translate(float dx, float dy) {
        // Nothing moves unless an anchor entry is set. Corners are read by index only after
        // super.translate has run.
        if (this.anchorEntry != null) {
            super.translate(dx, dy);
            Entry upStart = this.upHandle.getEntryForIndex(0);
            Entry upEnd = this.upHandle.getEntryForIndex(1);
            Entry downStart = this.downHandle.getEntryForIndex(0);
            Entry downEnd = this.downHandle.getEntryForIndex(1);
            // Move the neighbouring corners along with the dragged one so the box stays rectangular.
            if (this.anchorEntry == upStart) {
                // The anchor is matched by identity because corners are shared objects. For
                // example, dragging the up edge's first corner by dx 3 and dy -2 moves the other
                // up corner by -2 in y only, and the first down corner by 3 in x only. The up edge
                // stays level and the left edge stays vertical.
                moveEntry(upEnd, 0.0f, dy);
                moveEntry(downStart, dx, 0.0f);
            }
            if (this.anchorEntry == upEnd) {
                moveEntry(upStart, 0.0f, dy);
                moveEntry(downEnd, dx, 0.0f);
            }
            if (this.anchorEntry == downStart) {
                moveEntry(upStart, dx, 0.0f);
                moveEntry(downEnd, 0.0f, dy);
            }
            if (this.anchorEntry == downEnd) {
                moveEntry(upEnd, dx, 0.0f);
                moveEntry(downStart, 0.0f, dy);
            }
            // Centre the vertical and horizontal guides inside the box.
            Entry verticalStart = this.verticalHandle.getEntryForIndex(0);
            // If the up corners sit at x 2 and 8, the vertical guide's start lands at x 5. Its
            // ends take the up-edge and down-edge y values. The horizontal guide spans the up
            // edge's x range at the mean of the two edge heights.
            verticalStart.setX((upEnd.getX() + upStart.getX()) / 2.0f);
            Entry verticalEnd = this.verticalHandle.getEntryForIndex(1);
            verticalEnd.setX((downStart.getX() + downEnd.getX()) / 2.0f);
            this.verticalHandle.getEntryForIndex(0).setY(upStart.getY());
            this.verticalHandle.getEntryForIndex(1).setY(downEnd.getY());
            this.horizontalHandle.getEntryForIndex(0).setX(upStart.getX());
            this.horizontalHandle.getEntryForIndex(1).setX(upEnd.getX());
            this.horizontalHandle.getEntryForIndex(0).setY((downEnd.getY() + upStart.getY()) / 2.0f);
            this.horizontalHandle.getEntryForIndex(1).setY((downStart.getY() + upEnd.getY()) / 2.0f);
            // Sorting runs after the guides are placed, using the corner references read above.
            // For the next drag, index 0 of each edge then holds the smaller x.
            sortEntries(this.upHandle);
            sortEntries(this.downHandle);
            // The colour is RISING when the up corner's y is below the down corner's, for example
            // 10 against 20. Otherwise it is FALLING, including when the two are equal.
            if (upStart.getY() < downEnd.getY()) {
                setLineColor(ChartColors.RISING);
            } else {
                setLineColor(ChartColors.FALLING);
            }
        }
    }

    @Override // ir.tapsell.plus.ChartSeries
    public final void draw(Canvas canvas) {
        // Rescaling happens only when the chart's log setting differs from the one last used here.
        // The left and right edges are not passed to convertScale; they share their corner Entry
        // objects with the up and down edges.
        if (chart.logView != logView) {
            ChartSeries.convertScale(this.upHandle, chart.logView);
            ChartSeries.convertScale(this.downHandle, chart.logView);
            ChartSeries.convertScale(this.verticalHandle, chart.logView);
            ChartSeries.convertScale(this.horizontalHandle, chart.logView);
            this.logView = chart.logView;
        }
        drawLine(canvas, this.leftHandle);
        drawLine(canvas, this.rightHandle);
        drawLine(canvas, this.upHandle);
        drawLine(canvas, this.downHandle);
        drawLine(canvas, this.verticalHandle);
        drawLine(canvas, this.horizontalHandle);
        // The measurement box is drawn after all lines, from the two guides and the current log
        // setting.
        chart.drawMeasurementBox(canvas, this.verticalHandle, this.horizontalHandle, this.logView);
    }

    @Override // ir.tapsell.plus.ChartSeries
    public final void setLineColor(int color) {
        this.lineColor = color;
        this.upHandle.setColor(color);
        this.rightHandle.setColor(color);
        this.downHandle.setColor(color);
        this.leftHandle.setColor(color);
        // The label colour reads the lineColor field, which was just set to color, so the labels
        // match the edges.
        this.upHandle.setLabelColor(lineColor);
        this.downHandle.setLabelColor(lineColor);
        this.verticalHandle.setColor(color);
        this.horizontalHandle.setColor(color);
    }

    @Override // ir.tapsell.plus.ChartSeries
    public final void setLineWidth(float width) {
        // Only the four edges take the new width; the guides keep whatever width they already
        // have.
        this.lineWidth = width;
        this.upHandle.setLineWidth(width);
        this.rightHandle.setLineWidth(width);
        this.downHandle.setLineWidth(width);
        this.leftHandle.setLineWidth(width);
    }

    @Override // ir.tapsell.plus.ChartSeries
    public final void setLineStyle(int value) {
        // Unlike width, the line style reaches the two guides as well.
        applyLineStyle(this.upHandle, value);
        applyLineStyle(this.rightHandle, value);
        applyLineStyle(this.downHandle, value);
        applyLineStyle(this.leftHandle, value);
        applyLineStyle(this.verticalHandle, value);
        applyLineStyle(this.horizontalHandle, value);
    }

    @Override // ir.tapsell.plus.ChartSeries
    public final void enableHighlight() {
        // Only the labelled up and down edges are marked as selected.
        this.upHandle.selected = true;
        this.downHandle.selected = true;
    }

    @Override // ir.tapsell.plus.ChartSeries
    public final boolean addPoint(float x, float y) {
        // addPoint succeeds once. After the first call the up edge holds two entries, so any later
        // call returns false.
        if (this.upHandle.getEntryCount() >= 2) {
            return false;
        }
        // All eight entries start at the same point. entry and entry2 form the up edge, and entry3
        // and entry4 the down edge. Left joins entry to entry3, and right joins entry2 to entry4.
        // entry5 to entry8 are the guides' own ends.
        Entry entry = new Entry(x, y);
        Entry entry2 = new Entry(x, y);
        Entry entry3 = new Entry(x, y);
        Entry entry4 = new Entry(x, y);
        Entry entry5 = new Entry(x, y);
        Entry entry6 = new Entry(x, y);
        Entry entry7 = new Entry(x, y);
        Entry entry8 = new Entry(x, y);
        this.upHandle.addEntry(entry);
        this.upHandle.addEntry(entry2);
        this.rightHandle.addEntry(entry2);
        this.rightHandle.addEntry(entry4);
        this.downHandle.addEntry(entry3);
        this.downHandle.addEntry(entry4);
        this.leftHandle.addEntry(entry);
        this.leftHandle.addEntry(entry3);
        this.verticalHandle.addEntry(entry5);
        this.verticalHandle.addEntry(entry6);
        this.horizontalHandle.addEntry(entry7);
        this.horizontalHandle.addEntry(entry8);
        return true;
    }

    @Override // ir.tapsell.plus.ChartSeries
    public final void removeHighlight() {
        this.upHandle.selected = false;
        this.downHandle.selected = false;
    }

    @Override // ir.tapsell.plus.ChartSeries
    public final Entry getLastEntry() {
        // Returns null before addPoint has run. Otherwise it returns the up edge's last entry,
        // which is index 1 after addPoint.
        if (this.upHandle.getEntryCount() <= 0) {
            return null;
        }
        return this.upHandle.getEntryForIndex(this.upHandle.getEntryCount() - 1);
    }

    @Override // ir.tapsell.plus.ChartSeries
    public final ArrowSnapshot createSnapshot(ChartData data) {
        // The ruler produces no snapshot, so callers receive null.
        return null;
    }

    @Override // ir.tapsell.plus.ChartSeries
    public final Entry getEntryForTouch(MotionEvent motionEvent) {
        // Touch lookup searches only the four edges' entries; the guides' ends are not searched.
        return findTouchedEntry(motionEvent, this.upHandle, this.rightHandle, this.downHandle, this.leftHandle);
    }

    @Override // ir.tapsell.plus.ChartSeries
    public final boolean hitTest(float x, float y, float radius) {
        // Unlike touch lookup, hit testing also checks both guides, so a point near only a guide
        // still counts as a hit.
        return isNear(this.upHandle, x, y, radius) || isNear(this.rightHandle, x, y, radius) || isNear(this.downHandle, x, y, radius) || isNear(this.leftHandle, x, y, radius) || isNear(this.verticalHandle, x, y, radius) || isNear(this.horizontalHandle, x, y, radius);
    }
}
