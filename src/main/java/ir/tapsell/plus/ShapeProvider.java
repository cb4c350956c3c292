/*
 * Contract for objects that supply a RectF through getBounds and a Path through getPath.
 */
package ir.tapsell.plus;

import android.graphics.Path;
import android.graphics.RectF;

public interface ShapeProvider {
    RectF getBounds();

    Path getPath();
}
