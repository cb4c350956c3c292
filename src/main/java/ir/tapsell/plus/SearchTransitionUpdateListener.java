/*
 * Animator listener that, on each update, calls c on the search view's field c with fixed bounds
 * and a value that shrinks as the animation runs.
 */
package ir.tapsell.plus;

import android.animation.ValueAnimator;
import android.graphics.Rect;

public final class SearchTransitionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Rect bounds;
    public final float scale;
    public final com.google.android.material.search.j searchView;

    public SearchTransitionUpdateListener(com.google.android.material.search.j jVar, float f, Rect rect) {
        this.searchView = jVar;
        this.scale = f;
        this.bounds = rect;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        com.google.android.material.search.j jVar = this.searchView;
        jVar.getClass();
        // The value is scale times one minus the animated fraction, so it runs from scale down to
        // 0. For example, scale 2 at fraction 0.25 gives 1.5.
        jVar.c.c(this.bounds, (1.0f - valueAnimator.getAnimatedFraction()) * this.scale);
    }
}
