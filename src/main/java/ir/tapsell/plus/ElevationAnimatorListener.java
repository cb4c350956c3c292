/*
 * Animates a floating action button's shape drawable from its current elevation to a target
 * elevation supplied by a subclass. The start and target are captured on the first update of each
 * run. They are kept until the animation ends. Updates and the final value are truncated to whole
 * numbers.
 */
package ir.tapsell.plus;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.google.android.material.shape.MaterialShapeDrawable;

public abstract class ElevationAnimatorListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final com.google.android.material.floatingactionbutton.i button;
    public float targetElevation;
    public float startElevation;
    public boolean elevationSet;

    public ElevationAnimatorListener(com.google.android.material.floatingactionbutton.i button) {
        super();
        this.button = button;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Captures the start and target lazily on the first frame, so the start is the elevation
        // at the moment the animation actually runs.
        if (!this.elevationSet) {
            MaterialShapeDrawable shapeDrawable = this.button.b;
            this.startElevation = shapeDrawable == null ? 0.0F : shapeDrawable.getElevation();
            this.targetElevation = this.getTargetElevation();
            this.elevationSet = true;
        }

        // Elevation is truncated to whole pixels
        float newElevation = (int) (animation.getAnimatedFraction() * (this.targetElevation - this.startElevation) + this.startElevation);
        MaterialShapeDrawable shapeDrawable = this.button.b;
        if (shapeDrawable != null) {
            shapeDrawable.setElevation(newElevation);
        }

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Lands exactly on the truncated target even if the last update frame came short of
        // fraction 1.
        float targetZ = (int) this.targetElevation;
        MaterialShapeDrawable shapeDrawable = this.button.b;
        if (shapeDrawable != null) {
            shapeDrawable.setElevation(targetZ);
        }

        // Clearing the flag makes the next run capture a fresh start and target.
        this.elevationSet = false;
    }

    public abstract float getTargetElevation();
}
