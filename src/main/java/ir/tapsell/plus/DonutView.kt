/*
 * Draws a ring split into coloured arcs, one per part, each sized by its fraction of a full turn.
 * onMeasure fixes the view at 96 dp square, and onDraw recomputes the stroke and bounds on every
 * draw.
 */
package ir.tapsell.plus

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

class DonutView(context: Context, private val parts: List<Pair<Double, Int>>) : View(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        val strokeWidth = dpToPx(20f)
        paint.strokeWidth = strokeWidth
        val inset = strokeWidth / 2
        // Insetting by half the stroke keeps the whole stroke inside the view.
        bounds.set(inset, inset, width - inset, height - inset)

        // Arcs start at twelve o'clock and go clockwise: 0.25 gives 90 degrees, from -90 to 0.
        var offsetAngle = -90f
        parts.forEach {
            val (percentage, color) = it
            val angle = (360 * percentage).toFloat()
            paint.color = color
            canvas.drawArc(bounds, offsetAngle, angle, false, paint)
            offsetAngle += angle
        }
    }

    /**
     * Both measure specs are ignored.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val sizePx = dpToPx(96f).toInt()
        this.setMeasuredDimension(sizePx, sizePx)
    }
}
