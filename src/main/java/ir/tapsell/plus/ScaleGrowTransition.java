/*
 * Visibility transition that pairs a scale animator provider with a secondary provider and keeps a
 * list of extra providers. Views that appear and views that disappear both go through
 * createAnimator, with a flag giving the direction. The grow flag goes to the scale provider and
 * is kept for isGrowing.
 */
package ir.tapsell.plus;

import android.animation.Animator;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(api = 21)
public final class ScaleGrowTransition extends VisibilityTransition {
    public final boolean grow;

    public ScaleGrowTransition(boolean z) {
        super(buildScale(z), new SecondaryAnimatorProvider());
        this.grow = z;
    }

    /**
     * Sets both the start and end scale to 0.85; how the grow flag uses them is up to
     * ScaleAnimatorProvider.
     */
    private static ScaleAnimatorProvider buildScale(boolean z) {
        ScaleAnimatorProvider scaleTransition = new ScaleAnimatorProvider(z);
        scaleTransition.startScale = 0.85F;
        scaleTransition.endScale = 0.85F;
        return scaleTransition;
    }

    /**
     * addTarget, removeTarget and clearTargets edit only the extra providers, never the primary or
     * overlay provider.
     */
    public final void addTarget(@NonNull AnimatorProvider animatorProvider) {
        additionalProviders.add(animatorProvider);
    }

    public final void clearTargets() {
        additionalProviders.clear();
    }

    @NonNull
    public final AnimatorProvider getPrimaryTarget() {
        return primaryProvider;
    }

    @Nullable
    public final AnimatorProvider getOverlay() {
        return secondaryProvider;
    }

    public final boolean isGrowing() {
        return this.grow;
    }

    public final boolean removeTarget(@NonNull AnimatorProvider animatorProvider) {
        return additionalProviders.remove(animatorProvider);
    }

    /**
     * Replaces the secondary provider, and null is accepted.
     */
    public final void setOverlay(@Nullable AnimatorProvider animatorProvider) {
        secondaryProvider = animatorProvider;
    }

    @Override
    public final Animator onAppear(ViewGroup viewGroup, View view, TransitionValues transitionValues, TransitionValues transitionValues2) {
        // Passes true for appearing views and false for disappearing ones; the transition values
        // are not read.
        return createAnimator(viewGroup, view, true);
    }

    @Override
    public final Animator onDisappear(ViewGroup viewGroup, View view, TransitionValues transitionValues, TransitionValues transitionValues2) {
        return createAnimator(viewGroup, view, false);
    }
}
