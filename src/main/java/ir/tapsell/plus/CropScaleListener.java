/*
 * Resizes the crop window during a pinch. Each scale event builds a rectangle centred on the
 * gesture focus, with the current horizontal and vertical spans as its width and height. The
 * rectangle is applied to the overlay, and the view redrawn, only when it fits the limits checked
 * below.
 */
package ir.tapsell.plus;

import android.graphics.RectF;
import android.view.ScaleGestureDetector;

import com.canhub.cropper.CropOverlayView;

import kotlin.jvm.internal.Intrinsics;

public final class CropScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final CropOverlayView overlayView;

    public CropScaleListener(CropOverlayView cropOverlayView) {
        this.overlayView = cropOverlayView;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
        CropOverlayView cropOverlayView = overlayView;
        RectF takePool = cropOverlayView.g.g();
        float focusX = detector.getFocusX();
        float focusY = detector.getFocusY();
        float currentSpanY = detector.getCurrentSpanY();
        float halfCurrentSpanY = currentSpanY / 2;
        float halfCurrentSpanX = detector.getCurrentSpanX() / 2;

        float topY = focusY - halfCurrentSpanY;
        float leftX = focusX - halfCurrentSpanX;
        float rightX = focusX + halfCurrentSpanX;
        float bottomY = focusY + halfCurrentSpanY;

        // Example: focus (100, 80) with spans 60 and 40 gives left 70, top 60, right 130, bottom
        // 100. The rectangle is dropped if it passes zero or the limits from c() and b(); zero
        // height is allowed but zero width is not.
        if (leftX < rightX && topY <= bottomY && leftX >= 0 && rightX <= cropOverlayView.g.c() && topY >= 0 && bottomY <= cropOverlayView.g.b()) {
            takePool.set(leftX, topY, rightX, bottomY);
            cropOverlayView.g.o(takePool);
            cropOverlayView.invalidate();
        }
        // Returns true even when the rectangle is rejected, so the detector treats every event as
        // handled.
        return true;
    }
}
