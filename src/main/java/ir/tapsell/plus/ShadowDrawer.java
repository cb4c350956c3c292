/*
 * Shadow operation that draws one arc's shadow by passing the arc's bounds and angles to
 * ShadowRenderer.drawCorner.
 */
package ir.tapsell.plus;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class ShadowDrawer extends ShadowOperation {
  public final PathBuilder.ArcOperation shadow;

  public ShadowDrawer(PathBuilder.ArcOperation shadow) {
    this.shadow = shadow;
  }

  @Override
  public final void draw(Matrix transform, ShadowRenderer shadowRenderer, int shadowElevation, Canvas canvas) {
    float startAngle = this.shadow.startAngle;
    float sweepAngle = this.shadow.sweepAngle;
    // A new RectF is built from left, top, right and bottom on every draw; the transform,
    // elevation and angles pass through unchanged.
    shadowRenderer.drawCorner(
            canvas,
            transform,new RectF(this.shadow.left, this.shadow.top, this.shadow.right, this.shadow.bottom),
            shadowElevation,
            startAngle,
            sweepAngle);
  }
}
