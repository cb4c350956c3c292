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
 */
class RatioBar(context: Context, private val length: Float, private val fill: Float) : View(context) {
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.fundSurfaceMuted) }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.fundChartPrimary) }
    private val barHeight = 6f * context.resources.displayMetrics.density

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(barHeight.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val top = (height - barHeight) / 2f
        val trackWidth = width * length.coerceIn(0f, 1f)
        val fillWidth = trackWidth * fill.coerceIn(0f, 1f)
        val radius = barHeight / 2f
        val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
        fun rect(w: Float) = if (rtl) RectF(width - w, top, width.toFloat(), top + barHeight) else RectF(0f, top, w, top + barHeight)
        canvas.drawRoundRect(rect(trackWidth), radius, radius, trackPaint)
        if (fillWidth > 0f) canvas.drawRoundRect(rect(fillWidth), radius, radius, fillPaint)
    }
}
