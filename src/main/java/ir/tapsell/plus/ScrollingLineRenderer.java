package ir.tapsell.plus;

/**
 * A renderer that automatically scrolls its points
 */
public class ScrollingLineRenderer extends LineRenderer {
    public int offset = 0;

    public ScrollingLineRenderer(ChartDataProvider dataProvider, ChartViewport viewport, ChartAnimation animator) {
        super(dataProvider, viewport, animator);
    }

    @Override
    public final void prepareBuffer(float minx, float maxx) {
        super.prepareBuffer(minx, maxx);
        PointBuffer d = this.pointBuffer;
        if (d == null || d.count < 2) {
            return;
        }
        float[] valuePoints = d.points;
        int step = (int) (valuePoints[1] - valuePoints[0]);
        int offset_s = (offset % step) - step;
        for (int i = 0; i < valuePoints.length; i++)
            this.pointBuffer.points[i] += offset_s;
        int missingEntries = valuePoints.length - this.pointBuffer.count;
        // Fill the unused slots by extending from the last real point
        for (int i = 0; i < missingEntries; i++) {
            int last = this.pointBuffer.count;
            this.pointBuffer.points[last + i] = step * (i + 1) + this.pointBuffer.points[last - 1];
        }
        if (this.pointBuffer.count < this.pointBuffer.points.length) {
            this.pointBuffer.count += 1;
        }
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }
}
