/*
 * Runs the indeterminate animation of a linear progress indicator. startAnimator builds one
 * ObjectAnimator on first use, which drives ANIMATION_FRACTION from 0 to 1 over 333 ms and repeats
 * without end. Before each start it resets the cycle and paints every segment in the first
 * indicator colour at the drawable's current alpha; resetIndicator does the same reset without
 * starting. Callback registration and cancel-after-cycle do nothing here.
 */
package ir.tapsell.plus;

import android.animation.ObjectAnimator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

import java.util.Arrays;

public final class LinearIndeterminateDelegate extends AnimatorDelegate {
    public static final IndexedFloatProperty ANIMATION_FRACTION = new IndexedFloatProperty(Float.class, "animationFraction", 7);
    public ObjectAnimator animator;
    public boolean running;
    public float animationFraction;
    public int cycleIndex = 1;
    public final LinearProgressIndicatorSpec spec;
    public final FastOutSlowInInterpolator interpolator;


    public LinearIndeterminateDelegate(LinearProgressIndicatorSpec linearProgressIndicatorSpec) {
        super(3);
        spec = linearProgressIndicatorSpec;
        interpolator = new FastOutSlowInInterpolator();
    }

    @Override
    public final void cancel() {
        // animator is only built in startAnimator, so calling cancel before any start does
        // nothing.
        ObjectAnimator objectAnimator = animator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    @Override
    public final void resetIndicator() {
        running = true;
        cycleIndex = 1;
        // Needs at least one indicator colour; an empty indicatorColors array throws
        // ArrayIndexOutOfBoundsException.
        int i = spec.indicatorColors[0];
        int alpha = this.drawable.getAlpha();
        int[] intBuffer = segmentColors;
        Arrays.fill(intBuffer, ColorHelper.withAlpha(i, alpha));
    }

    @Override
    public final void registerCallback(AnimationEndCallback callback) {
    }

    @Override
    public final void requestCancelAfterCycle() {

    }

    @Override
    public final void startAnimator() {
        // The animator and its listener are created once and reused, so repeated starts do not
        // stack listeners.
        if (animator == null) {
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0.0f, 1.0f);
            animator  = ofFloat;
            ofFloat.setDuration(333L);
            // A null interpolator gives linear timing per the Android animator API; interpolator
            // is not passed here.
            animator.setInterpolator(null);
            // -1 is ValueAnimator.INFINITE, so the sweep repeats until cancel is called.
            animator.setRepeatCount(-1);
            animator.addListener(new CycleAnimatorListener(this, 5));
        }

        running = true;
        cycleIndex = 1;
        int i = spec.indicatorColors[0];
        int alpha = this.drawable.getAlpha();
        int[] intBuffer = segmentColors;
        Arrays.fill(intBuffer, ColorHelper.withAlpha(i, alpha));
        // Started last, so the first frame already sees the reset cycle index and segment colours.
        animator.start();
    }

    @Override
    public final void unregisterCallbacks() {
    }
}
