/*
 * Forwards each animation frame for a text view to one of several handlers chosen by mode. Mode 1
 * sets the color directly, and every mode other than 0 to 2 goes to the comment adapter.
 */
package ir.tapsell.plus

import android.animation.ValueAnimator
import android.widget.TextView
import ir.lorritor.bourse.adapters.PredictionContestLevelAdapter
import ir.lorritor.bourse.adapters.SocialCommentAdapter
import ir.lorritor.gold.ui.GoldOrdersFragment

/** Text color animation update listener. */
class TextColorAnimationListener(
    @JvmField val textView: TextView,
    @JvmField val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> GoldOrdersFragment.onBlinkAnimationUpdate(textView, animation)
            // The animator must produce Int values, each used as a packed color, or the cast
            // throws.
            1 -> textView.setTextColor(animation.animatedValue as Int)
            2 -> PredictionContestLevelAdapter.onBlinkUpdate(textView, animation)
            else -> SocialCommentAdapter.onBlinkUpdate(textView, animation)
        }
    }
}
