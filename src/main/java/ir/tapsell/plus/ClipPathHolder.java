/*
 * Groups a clip shape with a Path created once per holder and a bitmap array that stays null until
 * assigned.
 */
package ir.tapsell.plus;

import android.graphics.Bitmap;
import android.graphics.Path;

public final class ClipPathHolder {
    public final ClipShape shape;

    public final Path path = new Path();

    public Bitmap[] bitmaps;

    public ClipPathHolder(ClipShape shape) {
        this.shape = shape;
    }
}
