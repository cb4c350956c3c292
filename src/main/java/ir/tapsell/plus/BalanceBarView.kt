/*
 * Draws a horizontal bar that shows a signed value around a center axis. It paints a rounded
 * background, then a colored fill that grows right for non-negative values and left for negative
 * ones, then a vertical center line. The value is fixed when the view is built, and a null value
 * leaves only the background and the axis.
 */
package ir.tapsell.plus

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.core.content.ContextCompat
import ir.lorritor.bourse.R
import kotlin.math.abs

class BalanceBarView(
    context: Context,
    private val value: Double?
) : View(context) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.fundSurfaceMuted)
    }

    private val positivePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.fundChartPrimary)
    }

    private val negativePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.fundChartSecondary)
    }

    private val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.fundTextSecondary)
        strokeWidth = dpToPx(1.5f)
    }

    private val barRect = RectF()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeight = dpToPx(18f).toInt()
        // The width is whatever size the width spec offers, in any mode. The height is always
        // dpToPx(18f), and the height spec is ignored.
        val height = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(height, desiredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        val verticalPadding = dpToPx(3f)
        val top = verticalPadding
        val bottom = height - verticalPadding
        val radius = dpToPx(3f)
        barRect.set(0f, top, width.toFloat(), bottom)
        canvas.drawRoundRect(barRect, radius, radius, backgroundPaint)

        val centerX = width / 2f
        if (value != null) {
            // Fill from the center, right for positive and left for negative, capped at half the width
            val normalized = abs(value).coerceAtMost(1.0)
            // Example: with width 200 and value 0.5, fillWidth is 50, so the fill runs from 100 to
            // 150. With value -3, the value is capped to 1 and the fill runs from 0 to 100.
            val fillWidth = (width * normalized / 2).toFloat()
            when {
                value >= 0 -> {
                    barRect.set(centerX, top, centerX + fillWidth, bottom)
                    canvas.drawRoundRect(barRect, radius, radius, positivePaint)
                }

                else -> {
                    barRect.set(centerX - fillWidth, top, centerX, bottom)
                    canvas.drawRoundRect(barRect, radius, radius, negativePaint)
                }
            }
        }
        // The axis is drawn last so it sits on top of the fill, and it spans the full view height
        // instead of the padded bar.
        canvas.drawLine(centerX, 0f, centerX, height.toFloat(), axisPaint)
    }
}
