/*
 * One animator update listener that performs one of three per-frame actions, chosen by kind. The
 * target and extra objects change type with the kind, so the constructor's arguments must match
 * it.
 */
package ir.tapsell.plus;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class MultiAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects which of the wrapped update actions runs
    public final int kind;
    public final Object target;
    public final Object extra;

    public MultiAnimatorUpdateListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override  
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                // Kind 0: target is a BoundsAnimator and extra a Rect; every frame reapplies the
                // same rect to the animator's view, whatever the fraction.
                BoundsAnimator boundsAnimator = (BoundsAnimator) this.target;
                Rect rect = (Rect) this.extra;
                ViewBoundsHelper.applyBounds(boundsAnimator.target, rect);
                return;
            // Kind 1: interpolation falls from 1 to 0 as the fraction runs from 0 to 1, so 0.25
            // gives 0.75. The drawable is then set as the extra view's background and the view is
            // made fully opaque.
            case 1:
                ((MaterialShapeDrawable) this.target).setInterpolation(1.0f - valueAnimator.getAnimatedFraction());
                View view = (View) this.extra;
                ViewCompat.setBackground(view, (MaterialShapeDrawable) this.target);
                view.setAlpha(1.0f);
                return;
            default:
                // Any other kind passes the update to the ViewPropertyAnimatorCompat helper, with
                // target as the listener and extra as the view.
                ViewPropertyAnimatorCompat.a((ViewPropertyAnimatorUpdateListener) this.target, (View) this.extra, valueAnimator);
                return;
        }
    }
}
