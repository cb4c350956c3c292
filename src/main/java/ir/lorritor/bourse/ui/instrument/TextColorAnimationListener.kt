/*
 * Animation listener that flashes a text view's colour. When the animation starts, it resolves a
 * colour resource id through the fragment's context and applies it. When the animation ends, it
 * applies the given, already-resolved colour.
 */
package ir.lorritor.bourse.ui.instrument

import android.view.animation.Animation
import android.widget.TextView
import androidx.core.content.ContextCompat

class TextColorAnimationListener(
    private val view: TextView,
    private val fragment: InstrumentFragment,
    private val startColorResId: Int,
    private val endColor: Int
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        val startColor = ContextCompat.getColor(fragment.mContext, startColorResId)
        view.setTextColor(startColor)
    }

    override fun onAnimationEnd(animation: Animation?) {
        view.setTextColor(endColor)
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
