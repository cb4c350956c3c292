/*
 * Applies a Float animator value to the view of a ToggleableView holder, as alpha when kind is 0
 * and as an equal X and Y scale for any other kind.
 */
package ir.tapsell.plus;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ToggleableView holder;

    public ViewAnimationListener(ToggleableView listenerHolder, int animationKind) {
        this.kind = animationKind;
        this.holder = listenerHolder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ToggleableViewBase targetHolder;
        float animatedValue;

        switch (this.kind) {
            case 0:
                targetHolder = this.holder;
                // getClass is used only as a null check: a null holder throws NullPointerException
                // before the animated value is read.
                targetHolder.getClass();
                // The animator must be built with float values; an Integer value would fail this
                // cast.
                animatedValue = ((Float) animator.getAnimatedValue()).floatValue();
                targetHolder.view.setAlpha(animatedValue);
                return;

            default:
                targetHolder = this.holder;
                targetHolder.getClass();
                animatedValue = ((Float) animator.getAnimatedValue()).floatValue();
                View targetView = targetHolder.view;

                // Scale both X and Y
                targetView.setScaleX(animatedValue);
                targetView.setScaleY(animatedValue);
        }
    }
}
