/*
 * Forwards each animation frame for a guideline to one of several handlers chosen by mode. Modes 0
 * to 2 call static handlers on fragments and mode 3 sets the guideline directly. Every other mode
 * goes to the poll option adapter.
 */
package ir.tapsell.plus

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.Guideline
import ir.lorritor.bourse.adapters.SocialStoryShowPollOptionAdapter
import ir.lorritor.bourse.ui.instrument.InstrumentFragment
import ir.lorritor.broker.ui.BrokerSymbolFragment
import ir.lorritor.gold.ui.GoldOrdersFragment

/** Guideline animation update listener. */
class GuidelineAnimationListener(
    @JvmField val guideline: Guideline,
    @JvmField val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> BrokerSymbolFragment.onGuidelineAnimationUpdate(guideline, animation)
            1 -> GoldOrdersFragment.onEfficiencyAnimationUpdate(guideline, animation)
            2 -> InstrumentFragment.onGuidelineAnimationUpdate(guideline, animation)
            3 -> {
                // The animator must produce Float values here, read as the guideline's fraction of
                // the parent, or the cast throws.
                guideline.setGuidelinePercent(animation.animatedValue as Float)
            }
            else -> SocialStoryShowPollOptionAdapter.onGuidelineAnimationUpdate(guideline, animation)
        }
    }
}
