/*
 * Gives chart renderers two helpers that paint only inside a path. One fills the path with a color
 * at a chosen alpha, and the other draws a drawable over the image area. Both save the canvas
 * before clipping and restore to that count, so the clip does not reach later drawing.
 */
package ir.tapsell.plus;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.github.mikephil.charting.charts.Chart;

public abstract class ClippedDrawer extends DataRenderer {

    public ClippedDrawer(Chart<?> chart, AnimationPhases chartContext, MatrixZoomState matrixZoomState) {
        super(chart, chartContext, matrixZoomState);
    }

    public final void fillClipped(Canvas canvas, Path path, int rgbColor, int alpha) {
        DisplayMetrics metrics = DensityUtils.metrics;
        int save = canvas.save();
        canvas.clipPath(path);
        // The color's own alpha byte is replaced; for example, rgbColor 0xFF112233 with alpha 128
        // gives 0x80112233.
        canvas.drawColor((rgbColor & 16777215) | (alpha << 24));
        canvas.restoreToCount(save);
    }

    public final void drawClipped(Canvas canvas, Path path, Drawable drawable) {
        DisplayMetrics metrics = DensityUtils.metrics;
        int save = canvas.save();
        canvas.clipPath(path);
        // The bounds are a_4's image edges, truncated to whole pixels.
        drawable.setBounds((int) this.a_4.getImageLeft(), (int) this.a_4.getImageTop(), (int) this.a_4.getImageRight(), (int) this.a_4.getImageBottom());
        drawable.draw(canvas);
        canvas.restoreToCount(save);
    }

    public ClippedDrawer(Chart<?> chart, AnimationPhases chartContext, MatrixZoomState matrixZoomState, int i) {
        super(chart, chartContext, matrixZoomState);
    }
}
