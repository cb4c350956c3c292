package ir.tapsell.plus

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.core.content.ContextCompat
import ir.lorritor.bourse.R

/**
 * A thin rounded progress bar: a muted track of relative [length] (0..1 of the width) with the
 * [fill] part of it (0..1 of the track) in the primary colour, drawn from the start edge.
 * [trackColor] and [fillColor] replace those colours; [heightDp] and [radiusDp] size the bar.
 */
class RatioBar(
    context: Context,
    private val length: Float,
    private val fill: Float,
    trackColor: Int? = null,
    fillColor: Int? = null,
    heightDp: Float = 6f,
    radiusDp: Float = heightDp / 2f,
) : View(context) {
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = trackColor ?: ContextCompat.getColor(context, R.color.fundSurfaceMuted) }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = fillColor ?: ContextCompat.getColor(context, R.color.fundChartPrimary) }
    private val barHeight = heightDp * context.resources.displayMetrics.density
    private val radius = radiusDp * context.resources.displayMetrics.density

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(barHeight.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val top = (height - barHeight) / 2f
        val trackWidth = width * length.coerceIn(0f, 1f)
        val fillWidth = trackWidth * fill.coerceIn(0f, 1f)
        val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
        fun rect(w: Float) = if (rtl) RectF(width - w, top, width.toFloat(), top + barHeight) else RectF(0f, top, w, top + barHeight)
        canvas.drawRoundRect(rect(trackWidth), radius, radius, trackPaint)
        if (fillWidth > 0f) canvas.drawRoundRect(rect(fillWidth), radius, radius, fillPaint)
    }
}
