/*
 * Drives a view's alpha from an animator's Float value by passing it, together with the start, end
 * and max values, a zero and false, to an interpolate helper, and applying the result as alpha.
 */
package ir.tapsell.plus;

import android.animation.ValueAnimator;
import android.view.View;

public final class InterpolatedAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final float endValue;
    public final float maxValue;
    public final View view;
    public final float startValue;

    public InterpolatedAlphaListener(View view, float startValue, float endValue, float maxValue, int kind) {
        this.kind = kind;
        this.view = view;
        this.startValue = startValue;
        this.endValue = endValue;
        this.maxValue = maxValue;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue;
        float alphaValue;
        float sourceValue = 0.0f;

        // kind only chooses between AnimationMath and AnimationMathCompat; both receive identical
        // arguments.
        switch (kind) {
            case 0:
                // The animator must produce Float values, otherwise this cast throws
                // ClassCastException on the first frame.
                animatedValue = ((Float) animation.getAnimatedValue()).floatValue();
                alphaValue = AnimationMath.interpolate(startValue, endValue, sourceValue, maxValue, animatedValue, false);
                this.view.setAlpha(alphaValue);
                return;

            default:
                animatedValue = ((Float) animation.getAnimatedValue()).floatValue();
                alphaValue = AnimationMathCompat.interpolate(startValue, endValue, sourceValue, maxValue, animatedValue, false);
                this.view.setAlpha(alphaValue);
        }
    }
}
