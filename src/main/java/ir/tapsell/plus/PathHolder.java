/*
 * Pairs an owning renderer with a new Android Path of its own. pathPieces starts null and is the
 * only field that can be set after construction.
 */
package ir.tapsell.plus;

import android.graphics.Bitmap;
import android.graphics.Path;

public final class PathHolder {

    public final Path path;
    public Bitmap[] pathPieces;
    public final PathRenderer owner;

    public PathHolder(PathRenderer pathRenderer) {
        this.owner = pathRenderer;
        this.path = new Path();
    }
}
