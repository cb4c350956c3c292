/*
 * Implements MarkerRenderer by drawing two stroked lines that meet at a tip one circle radius
 * above the point.
 */
package ir.tapsell.plus;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Draws an upward-pointing arrow head */
public class ArrowPointRenderer implements MarkerRenderer {
    public ArrowPointRenderer() {
    }

    @Override
    public final void draw(Canvas c, EntryDataSet dataSet, MatrixZoomState state, float px, float py, Paint p) {
        final float r = dataSet.getCircleRadius();

        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(DensityUtils.dpToPx(1f));

        // With a radius of 8, len is 4, so each line runs from the tip (px, py-8) down to (px±8,
        // py).
        float len = r / 2;
        c.drawLine(px, py - len * 2, px + len * 2, py, p);
        c.drawLine(px, py - len * 2, px - len * 2, py, p);
    }

    public ArrowPointRenderer(int i) {
    }
}
