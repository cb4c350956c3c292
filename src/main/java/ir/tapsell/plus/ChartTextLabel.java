/*
 * Draws a movable, resizable text annotation on a chart: the text sits in a box centred on the
 * centre handle, and two corner handles mark the box's top and bottom edges. updateLayout measures
 * the text in pixels and writes the box corners back as chart values, so draw runs it before
 * painting. translate moves the centre or turns corner drags into text size steps, and hitTest
 * uses the corners to catch touches.
 */
package ir.tapsell.plus;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;

import ir.prirarel.IChart;

public class ChartTextLabel extends ChartSeries {
    public String text;
    public int color;
    public float textSize;
    /**
     * Holds the part of the horizontal drag not yet applied, because the centre x is rounded to a
     * whole step; see translate.
     */
    public float dragOffset;
    public final Paint paint = new Paint();
    /**
     * Each handle holds two entries, read as index 0 and 1 everywhere below; the corner handles
     * are placeholders that updateLayout overwrites from the centre.
     */
    public final LabelledLine centerHandle = createLine("center");
    public final LabelledLine topHandle = createLine("top", 0, lineWidth);
    public final LabelledLine bottomHandle = createLine("bottom", 0, lineWidth);

    public ChartTextLabel(IChart chart, String annotationIndex, boolean visible, TimeFrame timeFrame, ChartStyle2 style) {
        super(AnnotationType.TEXT, chart, annotationIndex, visible, timeFrame, style.f, style.g);
        scaleAware = true;
        text = "text";
        color = Color.WHITE;
        textSize = 10f;
    }


    public ChartTextLabel(IChart chart, ArrowSnapshot label, int startIndex, int endIndex, TimeFrame timeFrame) {
        super(AnnotationType.TEXT, chart, label, timeFrame);
        scaleAware = true;
        this.text = label.label;
        this.color = label.mode;
        this.textSize = label.scale;
        // Offsets are scaled by the ratio between the saved and current time frames, then rounded
        // to a whole index; e.g. startIndex 100, startOffset 3 and factor 2 give x = 106.
        float factor = TimeFrame.getRatio(label.style, timeFrame);
        this.centerHandle.addEntry(new Entry(Math.round(startIndex + label.startOffset * factor), label.startX));
        this.centerHandle.addEntry(new Entry(Math.round(endIndex + label.endOffset * factor), label.startY));
        // Corner entries start at the start point only so that index 0 and 1 exist; updateLayout
        // replaces them before drawing.
        this.topHandle.addEntry(new Entry(startIndex, label.startX));
        this.topHandle.addEntry(new Entry(startIndex, label.startX));
        this.bottomHandle.addEntry(new Entry(startIndex, label.startX));
        this.bottomHandle.addEntry(new Entry(startIndex, label.startX));
    }

    @Override
    public final void translate(float dx, float dy) {
        if (anchorEntry != null) {
            float centerX = centerHandle.getEntryForIndex(0).getX();
            Entry center = centerHandle.getEntryForIndex(0);
            Entry centerEnd = centerHandle.getEntryForIndex(1);
            Entry top = topHandle.getEntryForIndex(0);
            Entry topEnd = topHandle.getEntryForIndex(1);
            Entry bottom = bottomHandle.getEntryForIndex(0);
            Entry bottomEnd = bottomHandle.getEntryForIndex(1);
            // Dragging either centre entry moves both together. dx is added to dragOffset and the
            // x is rounded; the step actually taken is then subtracted from dragOffset, so small
            // drags add up, e.g. 0.3 then 0.3 gives 0.6, which rounds to one step and leaves -0.4.
            if ((anchorEntry == center) || (anchorEntry == centerEnd)) {
                dragOffset += dx;
                // Field a of the first entry takes getY() minus dy, and the second entry copies
                // both coordinates so the two stay on one point.
                center.a = center.getY() - dy;
                center.setX(Math.round(center.getX() + dragOffset));
                centerEnd.a = center.getY();
                centerEnd.setX(center.getX());
                dragOffset -= center.getX() - centerX;

            } else if (((dx < 0) && (dy < 0) && (anchorEntry == top))
                    || ((dx > 0) && (dy < 0) && (anchorEntry == topEnd))
                    || ((dx < 0) && (dy > 0) && (anchorEntry == bottom))
                    || ((dx > 0) && (dy > 0) && (anchorEntry == bottomEnd))) {
                // A corner drag whose dx and dy signs match that corner's grow pattern (top index
                // 0 with both negative, bottom index 1 with both positive, and so on) grows the
                // text by one; mixed or zero deltas change nothing.
                textSize++;
            } else if (((dx > 0) && (dy > 0) && (anchorEntry == top))
                    || ((dx < 0) && (dy > 0) && (anchorEntry == topEnd))
                    || ((dx > 0) && (dy < 0) && (anchorEntry == bottom))
                    || ((dx < 0) && (dy < 0) && (anchorEntry == bottomEnd))) {
                // Shrinking stops once the size is below 10, so starting from 10 it goes no lower
                // than 9.
                if (textSize >= 10) {
                    textSize--;
                }
            }

        }
    }

    @Override
    public final void draw(Canvas canvas) {
        boolean isLog = chart.logView;
        // When the chart switches log view, the centre values are converted to the new scale
        // before layout, so the box stays on the same spot.
        if (isLog != logView) {
            logView = isLog;
            convertScale(centerHandle, isLog);
            updateLayout(true);
        }
        // Layout runs before painting so the corner handles match the current text and size.
        updateLayout(false);
        chart.drawLabelBox(text, color, textSize, canvas, centerHandle);
        drawLine(canvas, centerHandle);
        drawLine(canvas, topHandle);
        drawLine(canvas, bottomHandle);

    }

    @Override
    public final void setLineColor(int index) {
        lineColor = index;
        centerHandle.setColor(index);
    }

    @Override
    public final void setLineWidth(float scale) {
        this.lineWidth = scale;
        centerHandle.setLineWidth(scale);
        topHandle.setLineWidth(scale);
        bottomHandle.setLineWidth(scale);
    }

    @Override
    public final void setLineStyle(int color) {
        applyLineStyle(centerHandle, color);
        applyLineStyle(topHandle, color);
        applyLineStyle(bottomHandle, color);
    }

    @Override
    public final void enableHighlight() {
        centerHandle.N = false;
        topHandle.N = true;
        bottomHandle.N = true;
    }

    public final String getText() {
        return text;
    }

    public final int getColor() {
        return color;
    }

    public final float getTextSize() {
        return textSize;
    }


    public final void updateLayout(boolean reset) {
        LabelledLine center = centerHandle;
        LabelledLine top = topHandle;
        LabelledLine bottom = bottomHandle;

        if (center == null || center.getEntryCount() < 1) return;

        // Convert text size to pixels
        float pixelTextSize = DensityUtils.spToPx(textSize);
        paint.setTextSize(pixelTextSize);

        // Calculate text dimensions
        float textWidth = (int) paint.measureText(text) / 2f;
        float textHeight = DensityUtils.calcTextHeight(paint, text) / 2f;
        float padding = DensityUtils.dpToPx(4f);

        // Line height used as vertical padding
        float adjustedHeight = DensityUtils.getLineHeight(paint);

        // Convert center to pixel coordinates
        PointD center2d = chart.getPixelForValues(
                center.getEntryForIndex(0).getX(),
                center.getEntryForIndex(0).getY(),
                YAxis.AxisDependency.RIGHT
        );

        // Calculate screen coordinates
        // The centre was converted to the chart's scale before this call, so its pixel y holds
        // also right after a log/linear switch.
        float centerYPixel = (float) center2d.y;

        float centerXPixel = (float) center2d.x;

        // Calculate box coordinates
        float leftX = centerXPixel - textWidth - padding;
        float topY = centerYPixel - textHeight - adjustedHeight;
        float rightX = centerXPixel + textWidth + padding;
        float bottomY = centerYPixel + textHeight + adjustedHeight;

        // Convert to chart coordinates
        PointD topLeft = chart.getValuesByTouchPoint(leftX, topY, YAxis.AxisDependency.RIGHT);
        PointD topRight = chart.getValuesByTouchPoint(rightX, topY, YAxis.AxisDependency.RIGHT);
        PointD bottomLeft = chart.getValuesByTouchPoint(leftX, bottomY, YAxis.AxisDependency.RIGHT);
        PointD bottomRight = chart.getValuesByTouchPoint(rightX, bottomY, YAxis.AxisDependency.RIGHT);

        // Update handles
        top.getEntryForIndex(0).setX((float) topLeft.x);
        top.getEntryForIndex(1).setX((float) topRight.x);
        bottom.getEntryForIndex(0).setX((float) bottomLeft.x);
        bottom.getEntryForIndex(1).setX((float) bottomRight.x);

        // Update handle Y positions
        top.getEntryForIndex(0).a = (float) topLeft.y;
        top.getEntryForIndex(1).a = (float) topRight.y;
        bottom.getEntryForIndex(0).a = (float) bottomLeft.y;
        bottom.getEntryForIndex(1).a = (float) bottomRight.y;
    }

    public final void setText(String text) {
        this.text = text;

    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final void setTextSize(float size) {
        this.textSize = size;
    }

    @Override
    public final boolean addPoint(float dx, float d) {
        // Each line gets two entries at the tapped point, giving the index 0 and 1 entries that
        // the other methods read.
        UiHelpers.addEntry(dx, d, centerHandle);
        UiHelpers.addEntry(dx, d, centerHandle);
        UiHelpers.addEntry(dx, d, topHandle);
        UiHelpers.addEntry(dx, d, topHandle);
        UiHelpers.addEntry(dx, d, bottomHandle);
        UiHelpers.addEntry(dx, d, bottomHandle);

        return false;
    }

    @Override
    public final void removeHighlight() {
        centerHandle.N = false;
        topHandle.N = false;
        bottomHandle.N = false;
    }

    @Override
    public final Entry getLastEntry() {
        // The last centre entry, or null before any point is added.
        if (centerHandle.getEntryCount() > 0)
            return centerHandle.getEntryForIndex(centerHandle.getEntryCount() - 1);
        else
            return null;
    }

    @Override
    public final Entry getEntryForTouch(MotionEvent event) {
        return findTouchedEntry(event, centerHandle, topHandle, bottomHandle);
    }

    @Override
    public final ArrowSnapshot createSnapshot(ChartData chartData) {
        // Colour, text and size go into the snapshot; the restoring constructor reads them back as
        // mode, label and scale.
        return new ArrowSnapshot(centerHandle, null, this, false, null, chartData, color, text, textSize);
    }

    @Override
    public final boolean hitTest(float touchX, float touchY, float maxDistance) {

        LabelledLine top = topHandle;
        LabelledLine bottom = bottomHandle;
        // The box spans from the top handle's first entry to the bottom handle's second entry, in
        // pixels.
        PointD tl = chart.getPixelForValues(
                top.getEntryForIndex(0).getX(),
                top.getEntryForIndex(0).getY(),
                YAxis.AxisDependency.RIGHT);

        PointD br = chart.getPixelForValues(
                bottom.getEntryForIndex(1).getX(),
                bottom.getEntryForIndex(1).getY(),
                YAxis.AxisDependency.RIGHT);

        RectF rectF = new RectF((float) tl.x, (float) tl.y, (float) br.x, (float) br.y);

        // A touch counts if it falls inside the box or within maxDistance of either corner handle,
        // as measured by isNear.
        return ((touchX >= rectF.left && touchX <= rectF.right
                && touchY <= rectF.bottom && touchY >= rectF.top) ||
                isNear(topHandle, touchX, touchY, maxDistance)
                || isNear(bottomHandle, touchX, touchY, maxDistance)
        );
    }
}
