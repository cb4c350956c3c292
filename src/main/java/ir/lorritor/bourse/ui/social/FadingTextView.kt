package ir.lorritor.bourse.ui.social

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text of a post: while fading is on, the text fades out at its bottom edge (a collapsed post).
 */
class FadingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun enableFade(enabled: Boolean) {
        isVerticalFadingEdgeEnabled = enabled
        setFadingEdgeLength(if (enabled) (40 * resources.displayMetrics.density).toInt() else 0)
        invalidate()
    }

    override fun getTopFadingEdgeStrength(): Float = 0f
}
