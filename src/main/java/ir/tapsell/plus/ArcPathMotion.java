/*
 * Transition path motion that bends each move into one quadratic curve instead of a straight line.
 * The control point sits at a corner of the start-to-end rectangle: (endX, startY) when the end
 * lies above the start (startY > endY), otherwise (startX, endY).
 */
package ir.tapsell.plus;

import android.graphics.Path;
import android.graphics.PointF;
import android.transition.PathMotion;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public final class ArcPathMotion extends PathMotion {
    public ArcPathMotion() {
    }

    @Override
    @NonNull
    public final Path getPath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        PointF control = startY > endY ? new PointF(endX, startY) : new PointF(startX, endY);
        path.quadTo(control.x, control.y, endX, endY);
        return path;
    }

    public ArcPathMotion(int i) {
    }
}
