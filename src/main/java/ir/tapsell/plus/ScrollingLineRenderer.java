/*
 * An X-axis renderer that shifts the computed label positions by a scroll offset set through
 * setOffset. It then fills spare array slots by continuing the label spacing, so the labels slide
 * as the offset changes.
 */
package ir.tapsell.plus;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;

/**
 * A renderer that automatically scrolls its points
 */
public class ScrollingLineRenderer extends XAxisRenderer {
    public int offset = 0;

    public ScrollingLineRenderer(MatrixZoomState viewPortHandler, XAxis xAxis, ChartAnimator transformer) {
        super(viewPortHandler, xAxis, transformer);
    }

    @Override
    public final void computeAxisValues(float minx, float maxx) {
        super.computeAxisValues(minx, maxx);
        if (axis.entryCount < 2) {
            return;
        }
        float[] valuePoints = axis.entries;
        // The spacing comes from the first two entries, truncated to int. For example, entries 0,
        // 10, 20 with offset 13 give a step of 10 and a shift of 13 % 10 - 10 = -7, so they become
        // -7, 3, 13.
        int step = (int) (valuePoints[1] - valuePoints[0]);
        // For a non-negative offset, the shift lies between -step and -1.
        int offset_s = (offset % step) - step;
        for (int i = 0; i < valuePoints.length; i++)
            axis.entries[i] += offset_s;
        int missingEntries = valuePoints.length - axis.entryCount;
        // Fill the unused slots by extending from the last real point
        for (int i = 0; i < missingEntries; i++) {
            int last = axis.entryCount;
            axis.entries[last + i] = step * (i + 1) + axis.entries[last - 1];
        }
        // Exposes one more entry when the array has room, namely the first slot filled above.
        if (axis.entryCount < axis.entries.length) {
            axis.entryCount += 1;
        }
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }
}
