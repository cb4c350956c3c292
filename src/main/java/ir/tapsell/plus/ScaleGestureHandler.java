package ir.tapsell.plus;

import android.view.ScaleGestureDetector;

/**
 * Forwards pinch scale gestures to the owner's listener.
 */
public final class ScaleGestureHandler implements ScaleGestureDetector.OnScaleGestureListener {
    public final ScaleHandler owner;

    /**
     * Creates a scale gesture listener linked to the given {@link ScaleHandler}.
     *
     * @param owner The owning scale handler.
     */
    public ScaleGestureHandler(ScaleHandler owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        // NaN or infinite factors are reported as unhandled and never reach the listener.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            return false;
        }
        // A negative factor is still consumed, returning true, but is not forwarded.
        if (scaleFactor >= 0.0f) {
            this.owner.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
        }
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on to deliver onScale events for this gesture.
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }
}
