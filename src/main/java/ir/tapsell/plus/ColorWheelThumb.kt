/*
 * Stores a color wheel thumb's position and colors and paints it as three concentric circles: a
 * filled disc, a border ring, and an inner disc whose radius is the thumb radius times scale.
 * applyState leaves innerColor and the center unchanged.
 */
package ir.tapsell.plus

import android.graphics.Canvas
import android.graphics.Paint
import com.github.norvebex.colorwheel.thumb.ThumbDrawableState

class ColorWheelThumb {
    private var centerX = 0f

    private var centerY = 0f

    var radius = 0

    var fillColor = 0

    var borderColor = 0

    var innerColor = 0

    var scale: Float = 0f
        set(value) {
            field = clampValue(value, 0f, 1.0f)
        }

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // strokeWidth is set only here, and draw reads it to inset the border ring.
        paint.strokeWidth = 1f
    }

    fun setCenter(centerX: Float, centerY: Float) {
        this.centerX = centerX
        this.centerY = centerY
    }

    fun draw(canvas: Canvas) {
        paint.color = fillColor
        paint.style = Paint.Style.FILL

        canvas.drawCircle(centerX, centerY, radius.toFloat(), paint)

        val borderWidth = paint.strokeWidth
        // A stroke is centered on its circle, so radius 20 with stroke 1 gives 19.5, keeping the
        // ring between 19 and 20.
        val borderRadius = radius.toFloat() - borderWidth / 2
        paint.color = borderColor
        paint.style = Paint.Style.STROKE

        canvas.drawCircle(centerX, centerY, borderRadius, paint)

        val innerRadius = radius * scale
        paint.color = innerColor
        paint.style = Paint.Style.FILL

        canvas.drawCircle(centerX, centerY, innerRadius, paint)
    }

    fun applyState(state: ThumbDrawableState) {
        radius = state.a
        fillColor = state.b
        borderColor = state.c
        scale = state.d
    }

    fun toState(): ThumbDrawableState {
        return ThumbDrawableState(this)
    }
}
