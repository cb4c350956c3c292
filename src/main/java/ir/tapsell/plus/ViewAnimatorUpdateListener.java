/*
 * On every animation frame, copies the stored animator's current value into one of a
 * ProgressView's fields and requests a redraw through postInvalidate, which may be called off the
 * UI thread. The animator must produce Float values, or the cast fails.
 */
package ir.tapsell.plus;

import android.animation.ValueAnimator;

public final class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ProgressView view;
    public final ValueAnimator animator;
    public final int mode;

    public ViewAnimatorUpdateListener(ProgressView progressView, ValueAnimator valueAnimator, int i) {
        this.mode = i;
        this.view = progressView;
        this.animator = valueAnimator;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // mode selects which value of the view this animator drives
        switch (this.mode) {
            case 0:
                // Mode 0 also records how far the value has moved from startValue: startValue 20
                // and value 35 give valueOffset 15.
                view.currentValue = (Float) animator.getAnimatedValue();
                view.valueOffset = (Float) animator.getAnimatedValue() - view.startValue;
                view.postInvalidate();
                return;
            default:
                view.secondaryValue = (Float) animator.getAnimatedValue();
                view.postInvalidate();
                return;
        }
    }
}
