package ir.lorritor.bourse.ui.social

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A post's text in the social feed: while a long post is collapsed its last lines fade out
 * (enableFade(true)); an expanded or short post shows no fade.
 */
class FadingTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var fade = false

    init {
        setFadingEdgeLength((resources.displayMetrics.density * 32).toInt())
    }

    fun enableFade(enabled: Boolean) {
        fade = enabled
        isVerticalFadingEdgeEnabled = enabled
        invalidate()
    }

    // Only the bottom edge fades.
    override fun getTopFadingEdgeStrength(): Float = 0f

    override fun getBottomFadingEdgeStrength(): Float = if (fade) 1f else 0f
}
