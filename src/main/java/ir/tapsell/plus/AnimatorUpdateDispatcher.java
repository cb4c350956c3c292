/*
 * Routes each ValueAnimator frame to one of three handlers, chosen by an integer kind fixed at
 * construction, so one listener class serves several animations. Kinds 2 and 4 pass the target
 * fragment and the animator to that fragment's static update method, while kind 3 works on a plain
 * View.
 */
package ir.tapsell.plus;

import android.animation.ValueAnimator;
import android.view.View;


import ir.lorritor.bourse.ui.portfolio.PortfolioFragment;
import ir.lorritor.bourse.ui.search.SearchFragment;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind decides which type target is cast to, so a mismatched pair throws ClassCastException.
     * Any other kind does nothing.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 2:
                PortfolioFragment.onInfoAnimationUpdate((PortfolioFragment) target, valueAnimator);
                break;
            case 3:
                ((View) target).setAlpha(0.0f);
                break;
            case 4:
                SearchFragment.onRunStrategyAnimationUpdate((SearchFragment) target, valueAnimator);
                break;
        }
    }
}
