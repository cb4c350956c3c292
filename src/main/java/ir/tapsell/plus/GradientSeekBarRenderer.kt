/*
 * Handles layout and touch for a GradientSeekBar: measuring its size, placing the gradient and
 * thumb within bounds, and turning a touch event into a progress value, with the gradient
 * direction set by orientation.
 */
package ir.tapsell.plus

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent

import com.github.norvebex.colorwheel.gradientseekbar.GradientSeekBar

interface GradientSeekBarRenderer {

    val orientation: GradientDrawable.Orientation

    fun measureBounds(view: GradientSeekBar, widthMeasureSpec: Int, heightMeasureSpec: Int): Rect

    fun getGradientBounds(view: GradientSeekBar): Rect

    fun getThumbPosition(view: GradientSeekBar, bounds: Rect): PointF

    fun calculateProgress(view: GradientSeekBar, event: MotionEvent, bounds: Rect): Float
}
