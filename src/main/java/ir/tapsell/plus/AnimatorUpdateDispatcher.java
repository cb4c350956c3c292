package ir.tapsell.plus;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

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
     * The getClass calls fail early on a null target.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 0: {
                PopupWindowHolder title = (PopupWindowHolder) target;
                title.getClass();
                float z = (float) valueAnimator.getAnimatedValue();
                title.contentView.setAlpha(z);
                break;
            }
            case 1: {
                SlideHolder slideHolder = (SlideHolder) target;
                slideHolder.getClass();
                // The animated value must be a Float. Alpha is scaled to 0..255 and truncated, so
                // 0.5 gives 127.
                float f = (float) valueAnimator.getAnimatedValue();
                slideHolder.paint.setAlpha((int) (f * 255.0f));
                slideHolder.alphaFraction = f;
                break;
            }
            case 2:
                PortfolioFragment.onInfoAnimationUpdate((PortfolioFragment) target, valueAnimator);
                break;
            // Sets alpha 0 on every frame, whatever the animated value is.
            case 3:
                ((View) target).setAlpha(0.0f);
                break;
            case 4:
                SearchFragment.onRunStrategyAnimationUpdate((SearchFragment) target, valueAnimator);
                break;
            case 5:
                float f2 = valueAnimator.getAnimatedFraction();
                ((DrawerArrowDrawable) target).setProgress(f2);
                break;
            // Any kind above 5 ends up here, so the target must implement FractionTarget.
            default:
                float floatValue = valueAnimator.getAnimatedFraction();
                ((FractionTarget) target).onAnimationFraction(floatValue);
                break;
        }
    }
}
