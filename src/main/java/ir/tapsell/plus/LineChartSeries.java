/*
 * A chart annotation drawn as one straight line, held in a single LabelledLine that drawing,
 * styling, highlighting, hit testing and snapshots all go through. It is built either empty, with
 * points added later, or from an ArrowSnapshot rescaled to a new TimeFrame.
 */
package ir.tapsell.plus;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;

import ir.prirarel.IChart;

public class LineChartSeries extends ChartSeries {
    /**
     * The field initialiser runs after the super call and before either constructor body, so both
     * constructors can fill the line.
     */
    public final LabelledLine lineDataSet = createLine("line");

    public LineChartSeries(IChart iChart, String name, boolean enabled, TimeFrame timeFrame, ChartStyle2 arrowStyle) {
        super(AnnotationType.LINE, iChart, name, enabled, timeFrame, arrowStyle.f, arrowStyle.g);
    }

    @Override
    public final void draw(Canvas canvas) {
        drawLine(canvas, this.lineDataSet);
    }

    @Override
    public final void setLineColor(int color) {
        // The setters keep the base-class field and the data set in step, so lineColor and
        // lineWidth match what is drawn.
        this.lineColor = color;
        this.lineDataSet.setColor(color);
    }

    @Override
    public final void setLineWidth(float width) {
        this.lineWidth = width;
        this.lineDataSet.setLineWidth(width);
    }

    @Override
    public final void setLineStyle(int index) {
        applyLineStyle(this.lineDataSet, index);
    }

    @Override
    public final void enableHighlight() {
        this.lineDataSet.selected = true;
    }

    @Override
    public final void removeHighlight() {
        this.lineDataSet.selected = false;
    }

    @Override
    public final Entry getLastEntry() {
        if (this.lineDataSet.size() > 0) {
            return this.lineDataSet.getEntryForIndex(this.lineDataSet.size() - 1);
        }
        return null;
    }

    @Override
    public final Entry getEntryForTouch(MotionEvent motionEvent) {
        return findTouchedEntry(motionEvent, this.lineDataSet);
    }

    @Override
    public final ArrowSnapshot createSnapshot(ChartData chartData) {
        return new ArrowSnapshot(this.lineDataSet, null, this, chartData);
    }

    @Override
    public final boolean hitTest(float x, float y, float radius) {
        return isNear(this.lineDataSet, x, y, radius);
    }

    @Override
    public final boolean addPoint(float x, float y) {
        // The first call adds the same point twice, so both ends start at (x, y). Once the line
        // holds two entries, any later call returns false without changing anything.
        if (this.lineDataSet.size() >= 2) {
            return false;
        }
        UiHelpers.addEntry(x, y, this.lineDataSet);
        UiHelpers.addEntry(x, y, this.lineDataSet);
        return true;
    }

    public LineChartSeries(IChart iChart, ArrowSnapshot arrowSnapshot, int startShift, int endShift, TimeFrame timeFrame) {
        super(AnnotationType.LINE, iChart, arrowSnapshot, timeFrame);
        // Offsets are scaled by the ratio between the snapshot's style and the target frame, then
        // shifted and rounded. For example, offset 10 with ratio 0.5 and shift 3 gives x = 8.
        float ratio = TimeFrame.getRatio(arrowSnapshot.style, timeFrame);
        this.lineDataSet.add(new Entry(Math.round(arrowSnapshot.startOffset * ratio + startShift), arrowSnapshot.startX));
        this.lineDataSet.add(new Entry(Math.round(arrowSnapshot.endOffset * ratio + endShift), arrowSnapshot.startY));
    }
}
