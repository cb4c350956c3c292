/*
 * Callback that receives each animator update along with a cover view.
 */
package ir.tapsell.plus;

import android.animation.ValueAnimator;
import android.view.View;

public interface AnimationUpdateListener {
    void onAnimationUpdate(ValueAnimator animation, View coverView);
}
