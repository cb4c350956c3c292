/*
 * Chart annotation that draws a vertical line as a LabelledLine of two entries. The entries come
 * either from addPoint, at one x spanning the right axis values H and G, or from an ArrowSnapshot.
 * While it is selected, a translucent, wider copy of the line is kept as the highlight and drawn
 * before the line itself. Moving, restyling and log-scale switches update both the line and that
 * copy.
 */
package ir.tapsell.plus;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;

import ir.prirarel.IChart;
import ir.prirarel.XChartView;

public class VerticalLineMarker extends ChartSeries {
    /**
     * createLine("") starts the line empty; addPoint or the snapshot constructor adds its entries.
     */
    public final LabelledLine entries = createLine("");
    public LabelledLine highlight;

    public VerticalLineMarker(IChart chart, String title, boolean showHighlightLabel, TimeFrame timeFrame, ChartStyle2 style) {
        super(AnnotationType.VLINE, chart, title, showHighlightLabel, timeFrame, style.f, style.g);
        scaleAware = true;
    }

    @Override
    public final boolean hitTest(float x, float y, float tolerance) {
        return isNear(entries, x, y, tolerance);
    }

    @Override
    public final void translate(float dx, float dy) { // move
        // Moving needs an anchorEntry. Both line entries shift by dx in x, while only the anchor's
        // y changes, by -dy.
        if (anchorEntry == null) return;
        Entry e1 = entries.getEntry(0);
        Entry e2 = entries.getEntry(1);
        e1.setX(e1.getX() + dx);
        e2.setX(e2.getX() + dx);
        anchorEntry.setY(anchorEntry.getY() - dy);
        // The old highlight is cleared and rebuilt from the moved entries so it follows the line;
        // updateHighlight also creates one when none existed before.
        if (highlight != null) highlight.clear();
        updateHighlight();
    }

    @Override
    public final Entry getLastEntry() {
        int count = entries.getEntryCount();
        // Returns null while no entry has been added.
        return (count > 0) ? entries.getEntry(count - 1) : null;
    }

    @Override
    public final Entry getEntryForTouch(MotionEvent event) {
        return findTouchedEntry(event, entries);
    }

    @Override
    public final boolean addPoint(float x, float y) {
        // The touched y is ignored; the two entries take the right axis fields H and G at the
        // touched x.
        entries.addEntry(new Entry(x, chart.getAxisRight().H));
        entries.addEntry(new Entry(x, chart.getAxisRight().G));
        return false;
    }

    @Override
    public final void enableHighlight() {
        updateHighlight();
        entries.highlighted = true;
    }

    public final void updateHighlight() {
        highlight = (LabelledLine) entries.copy();
        // The mask keeps the dark color's RGB and ANDs its alpha with 0xA0, so an opaque 0xFF
        // alpha becomes 0xA0.
        highlight.setColor(XChartView.getDarkColor() & 0xA0FFFFFF);
        // The highlight is the line width converted from dp to px, plus 1.
        highlight.setLineWidth(DensityUtils.dpToPx(entries.getLineWidth()) + 1);
    }

    // draws the highlight, if any, and then the line itself
    @Override
    public final void draw(Canvas canvas) {
        boolean chartLog = chart.logView;
        // Entries are converted only when the chart's log setting differs from the one last
        // applied, so repeated draws do not convert them again.
        if (chartLog != logView) {
            logView = chartLog;
            ChartSeries.convertScale(entries, chartLog);
        }
        if (highlight != null) chart.drawHighlightedBars(canvas, highlight);
        drawLine(canvas, entries);
    }

    @Override
    public final void removeHighlight() {
        // Must follow enableHighlight(), because highlight is dereferenced without a null check.
        highlight.clear();
        highlight = null;
        entries.highlighted = false;
    }

    @Override
    public final ArrowSnapshot createSnapshot(ChartData chartData) {
        return new ArrowSnapshot(entries, null, this, chartData);
    }

    @Override
    public final void setLineColor(int color) {
        this.lineColor = color;
        entries.setColor(color);
    }

    @Override
    public final void setLineWidth(float width) {
        // Stores the width in lineWidth and applies it to the line; the highlight, if present,
        // gets the same dp-to-px width plus 1.
        entries.setLineWidth(this.lineWidth = width);
        if (highlight != null) highlight.setLineWidth(DensityUtils.dpToPx(width) + 1);
    }

    @Override
    public final void setLineStyle(int index) {
        applyLineStyle(entries, index);
        // Applies the style to the highlight as well, so a selected line keeps a matching outline.
        if (highlight != null) applyLineStyle(highlight, index);
    }

    public VerticalLineMarker(IChart chart, ArrowSnapshot snapshot, int calibrationOffset, int timeOffset, TimeFrame timeFrame) {
        super(AnnotationType.VLINE, chart, snapshot, timeFrame);
        scaleAware = true;
        // Snapshot offsets are scaled by the ratio between the snapshot's style and the current
        // time frame, then shifted and rounded. For example, startOffset 10, ratio 0.5 and
        // calibrationOffset 3 give x = round(8) = 8.
        float ratio = TimeFrame.getRatio(snapshot.style, timeFrame);
        entries.addEntry(new Entry(Math.round(snapshot.startOffset * ratio + calibrationOffset), snapshot.startX));
        // The second entry's x uses timeOffset instead of calibrationOffset, and its y is
        // snapshot.startY while the first entry's y is snapshot.startX.
        entries.addEntry(new Entry(Math.round(snapshot.endOffset * ratio + timeOffset), snapshot.startY));
    }
}
