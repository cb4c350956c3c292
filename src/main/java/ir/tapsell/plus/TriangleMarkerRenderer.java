/*
 * Draws a triangle marker centered on x, y, using the path field, which is reset before and after
 * each use. The outer triangle reaches half the data set's circle radius from the center. When
 * that radius is positive, an inner triangle is cut out of it, and unless the data set's color is
 * the no-fill value, that inner triangle is then filled with the color.
 */
package ir.tapsell.plus;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class TriangleMarkerRenderer implements MarkerRenderer {

    protected Path path = new Path();

    @Override
    public final void drawTriangleMarker(Canvas canvas, EntryDataSet dataSet, MatrixZoomState viewPortHandler, float x, float y, Paint renderPaint) {

        final float radius = dataSet.getCircleRadius();
        final float hrad = radius / 2.0f;
        final float hrad2 = (radius - DensityUtils.dpToPx(dataSet.getLineWidth()) * 2.0f) / 2.0f;
        int fillColor = dataSet.getColor();

        renderPaint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(x, y - hrad); // top
        path.lineTo(x + hrad, y + hrad); // right
        path.lineTo(x - hrad, y + hrad); // left

        // The inner outline runs opposite to the outer one, so under the path's default winding
        // fill it becomes a hole. For example, radius 10 with a 2 px line gives hrad 5 and hrad2
        // 3, placing the hole's corners at (x, y - 2) and (x ± 2, y + 2).
        if (radius > 0.0) { // inner hole
            path.lineTo(x, y - hrad);
            path.moveTo(x - hrad + hrad2, y + hrad - hrad2);
            path.lineTo(x + hrad - hrad2, y + hrad - hrad2); // right
            path.lineTo(x, y - hrad + hrad2); // top
            path.lineTo(x - hrad + hrad2, y + hrad - hrad2); // left
        }

        path.close();

        canvas.drawPath(path, renderPaint);
        path.reset();

        // 1122867 marks "no fill color"
        if (radius > 0.0 && fillColor != 1122867) {

            // renderPaint keeps this color after the call returns.
            renderPaint.setColor(fillColor);
            path.moveTo(x, y - hrad + hrad2); // top
            path.lineTo(x + hrad - hrad2, y + hrad - hrad2); // right
            path.lineTo(x - hrad + hrad2, y + hrad - hrad2); // left
            path.close();

            canvas.drawPath(path, renderPaint);
            path.reset();
        }
    }
}
