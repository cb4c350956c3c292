/*
 * Drives Material's two-line indeterminate linear progress animation. A repeating primary animator
 * moves a float fraction from 0 to 1 every 1800 ms through ANIMATION_FRACTION_PROPERTY. A one-shot
 * secondary animator lets restartAnimation finish the current cycle from startFraction.
 * startAnimation creates both animators the first time it runs. The segment colour slots and the
 * drawable come from the AnimatorDelegate base class and are reset to the first indicator colour
 * at each start. A drawable callback can be registered and unregistered in between.
 */
package ir.tapsell.plus;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.animation.Interpolator;

import androidx.vectordrawable.graphics.drawable.AnimationUtilsCompat;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public final class LinearIndeterminateDelegate2 extends AnimatorDelegate {

    /**
     * Supplies indicatorColors. Index 0 is read each time the colours are reset.
     */
    public final LinearProgressIndicatorSpec spec;
    /**
     * Four interpolators loaded from Material resources: head and tail for the first line, then
     * head and tail for the second line, in that order.
     */
    public final Interpolator[] interpolators;
    /**
     * Created lazily in startAnimation and reused on every later start.
     */
    public ObjectAnimator primaryAnimator;
    /**
     * Created lazily alongside the primary animator. It stays null until startAnimation has run,
     * which makes restartAnimation do nothing before then.
     */
    public ObjectAnimator secondaryAnimator;
    /**
     * Reset to 0 by both resetColors and startAnimation, so each new run starts from the first
     * segment.
     */
    public int segmentIndex = 0;
    /**
     * The fraction from which restartAnimation resumes. Its complement scales the restart
     * duration.
     */
    public float startFraction;
    /**
     * Held only between registerAnimationCallback and unregisterAnimationCallback; it is null
     * otherwise.
     */
    public ProgressAnimationCallback drawableCallback = null;
    public boolean animationRunning;

    public static final IndexedProperty ANIMATION_FRACTION_PROPERTY = new IndexedProperty(Float.class, "animationFraction", 8);

    public static final int[] EMPTY_INDICATOR_COLORS = {};
    public static final int[] EMPTY_INDICATOR_OFFSETS = {};

    public LinearIndeterminateDelegate2(
            Context context,
            LinearProgressIndicatorSpec spec
    ) {
        // Passes 2 to the AnimatorDelegate base.
        super(2);
        this.spec = spec;
        this.interpolators =
                new Interpolator[]{
                        AnimationUtilsCompat.loadInterpolator(
                                context,
                                com.google.android.material.R.anim.linear_indeterminate_line1_head_interpolator
                        ),
                        AnimationUtilsCompat.loadInterpolator(
                                context,
                                com.google.android.material.R.anim.linear_indeterminate_line1_tail_interpolator
                        ),
                        AnimationUtilsCompat.loadInterpolator(
                                context,
                                com.google.android.material.R.anim.linear_indeterminate_line2_head_interpolator
                        ),
                        AnimationUtilsCompat.loadInterpolator(
                                context,
                                com.google.android.material.R.anim.linear_indeterminate_line2_tail_interpolator
                        )
                };
    }

    /**
     * Cancels only the primary animator. A secondary animator that is running is left alone.
     */
    @Override
    public final void cancelAnimatorImmediately() {
        Animator animator = primaryAnimator;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Fills both colour slots with the same value, the first indicator colour combined with the
     * drawable's current alpha by ThemeColors2.withAlpha, so both lines start in one colour.
     */
    @Override
    public final void resetColors() {
        segmentIndex = 0;
        int alpha =
                ThemeColors2.withAlpha(spec.indicatorColors[0], drawable.getAlpha());
        segmentColors[0] = alpha;
        segmentColors[1] = alpha;
    }

    @Override
    public final void registerAnimationCallback(ProgressAnimationCallback animationCallback) {
        drawableCallback = animationCallback;
    }

    /**
     * Ends the repeating cycle and plays the rest of it once from startFraction to 1. The duration
     * is scaled so the speed matches a full 1800 ms cycle: a startFraction of 0.25 gives 1800 ×
     * 0.75 = 1350 ms.
     */
    @Override
    public final void restartAnimation() {
        // Skipped when the secondary animator has not been created yet or is already running, so
        // repeated calls do not restart it midway.
        if (secondaryAnimator != null && !secondaryAnimator.isRunning()) {
            cancelAnimatorImmediately();
            // The primary animator is cancelled even when the drawable is hidden. In that case
            // nothing replaces it.
            if (drawable.isVisible()) {
                secondaryAnimator.setFloatValues(startFraction, 1f);
                secondaryAnimator.setDuration(
                        (long)
                                (1800 * (1f - startFraction)));
                secondaryAnimator.start();
            }
        }
    }

    /**
     * Builds the two animators on the first call and on every call resets the segment index and
     * colours, then starts the primary animator.
     */
    @Override
    public final void startAnimation() {
        if (primaryAnimator == null) {
            primaryAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION_PROPERTY, 0f, 1f);
            primaryAnimator.setDuration(1800L);
            // On a ValueAnimator a null interpolator means linear timing. The easing comes from
            // the head and tail interpolators instead.
            primaryAnimator.setInterpolator(null);
            // A repeat count of -1 is ValueAnimator.INFINITE, so the primary animator loops until
            // it is cancelled.
            primaryAnimator.setRepeatCount(-1);
            primaryAnimator.addListener(
                    new IndexedAnimatorListener(this, 6));
        }
        if (secondaryAnimator == null) {
            // With a single value, ObjectAnimator animates from the property's current value to 1.
            // restartAnimation later sets an explicit start value with setFloatValues.
            secondaryAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION_PROPERTY, 1f);
            secondaryAnimator.setDuration(1800L);
            secondaryAnimator.setInterpolator(null);
            secondaryAnimator.addListener(
                    new AnimatorEndListener(this));
        }
        // This duplicates resetColors so the colours are already correct before the first frame
        // the primary animator drives.
        segmentIndex = 0;
        int alpha =
                ThemeColors2.withAlpha(this.spec.indicatorColors[0], this.drawable.getAlpha());
        segmentColors[0] = alpha;
        segmentColors[1] = alpha;
        primaryAnimator.start();
    }

    @Override
    public final void unregisterAnimationCallback() {
        drawableCallback = null;
    }
}
