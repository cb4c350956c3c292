/*
 * Animation callback that, when the drawable's animation ends, sets the indicator's visibility to
 * its j value unless its i flag is set.
 */
package ir.tapsell.plus;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public final class ProgressAnimationCallback extends Animatable2Compat.AnimationCallback {

    public final com.google.android.material.progressindicator.a indicator;

    public ProgressAnimationCallback(com.google.android.material.progressindicator.a indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        // The superclass hook runs first, and the visibility update follows it.
        super.onAnimationEnd(drawable);
        com.google.android.material.progressindicator.a indicator = this.indicator;
        if (!indicator.i) {
            indicator.setVisibility(indicator.j);
        }
    }
}
