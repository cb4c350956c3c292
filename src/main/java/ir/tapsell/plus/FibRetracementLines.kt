/*
 * Computes and draws a fixed set of Fibonacci-ratio horizontal lines on a chart, each with a text
 * label. updateLines sets each line's level, x span and label from two or three picked entries.
 * drawLabels then draws each line through the renderer and paints its label near the line's start,
 * but only when the label fits the viewport. When log is set, scaleValue turns stored values into
 * displayed ones, and updateLines turns its results back with a base-2 logarithm. The lines map is
 * the shared state, so until updateLines runs every line sits at (0, 0) with an empty label.
 */
package ir.tapsell.plus

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.github.mikephil.charting.data.Entry
import ir.tapsell.plus.YAxis.AxisDependency

class FibRetracementLines(val log: Boolean, val fibLog: Boolean = false, val labelColor: Int = Color.BLACK) {
    /**
     * Keys are the ratios and values are the lines they drive; the linked map keeps this
     * descending order, which init relies on to find each line's predecessor.
     */
    @JvmField
    val lines = linkedMapOf(
            4.236f to LabelledLine(mutableListOf(Entry(0f, 0f), Entry(0f, 0f)), ""),
            4.0f to LabelledLine(mutableListOf(Entry(0f, 0f), Entry(0f, 0f)), ""),
            3.618f to LabelledLine(mutableListOf(Entry(0f, 0f), Entry(0f, 0f)), ""),
            3.0f to LabelledLine(mutableListOf(Entry(0f, 0f), Entry(0f, 0f)), ""),
            2.618f to LabelledLine(mutableListOf(Entry(0f, 0f), Entry(0f, 0f)), ""),
            2.0f to LabelledLine(mutableListOf(Entry(0f, 0f), Entry(0f, 0f)), ""),
            1.618f to LabelledLine(mutableListOf(Entry(0f, 0f), Entry(0f, 0f)), ""),
            1.272f to LabelledLine(mutableListOf(Entry(0f, 0f), Entry(0f, 0f)), ""),
            1.0f to LabelledLine(mutableListOf(Entry(0f, 0f), Entry(0f, 0f)), ""),
            0.786f to LabelledLine(mutableListOf(Entry(0f, 0f), Entry(0f, 0f)), ""),
            0.618f to LabelledLine(mutableListOf(Entry(0f, 0f), Entry(0f, 0f)), ""),
            0.5f to LabelledLine(mutableListOf(Entry(0f, 0f), Entry(0f, 0f)), ""),
            0.382f to LabelledLine(mutableListOf(Entry(0f, 0f), Entry(0f, 0f)), ""),
            0.236f to LabelledLine(mutableListOf(Entry(0f, 0f), Entry(0f, 0f)), ""),
            0.0f to LabelledLine(mutableListOf(Entry(0f, 0f), Entry(0f, 0f)), ""))
    /**
     * Right alignment makes the x given to drawText the right end of the label, which the bounds
     * checks in drawLabels assume.
     */
    private val labelPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = DensityUtils.dpToPx(9f)
        color = labelColor
        textAlign = Paint.Align.RIGHT
    }
    /**
     * Reused by every getTextBounds call so that drawing allocates no new Rect per label.
     */
    private val textBounds = Rect()

    init {
        lines.values.forEachIndexed { index: Int, line: LabelledLine ->
            line.lineWidth = 1f
            line.color = Color.rgb(56, 118, 29)
            line.setDrawValues(false)
            // Every line after the first (4.236) is dashed, and its callback recalculates the line
            // just before it in map order.
            if (index > 0) {
                line.dashLength = 50
                line.dashColor = Color.rgb(56, 118, 29)
                line.setDashed(true)
                // Taken once here, so the callback holds that fixed predecessor line.
                val previous: LabelledLine = lines.values.toList()[index - 1]
                line.callback = {
                    previous.recalculate()
                }
            }
        }
    }

    fun drawLabels(canvas: Canvas, renderer: ChartRenderer) {
        val transformer: ChartAnimator = renderer.chart.getTransformer(AxisDependency.LEFT)
        // Serves as entry index, text start index and the no-shift offset alike.
        val offset = 0
        lines.values.forEach { line: LabelledLine ->
            renderer.drawLine(canvas, line)
            val start: PixelPoint = transformer.getPixelForValues(line.entries[offset].x, line.entries[offset].y).toFloatPoint()
            val end: PixelPoint = transformer.getPixelForValues(line.x, line.y).toFloatPoint()
            labelPaint.getTextBounds(line.label, offset, line.label.length, textBounds)
            val width: Int = textBounds.width()
            val height: Int = textBounds.height()
            val viewPortHandler: MatrixZoomState = renderer.chart.viewPortHandler
            // Shift the right-aligned label so it does not cross the left edge of the viewport
            val leftOffset: Float
            // If the label's left end, start.x - width, is outside the left bound, the label is
            // moved right by the overhang. For example, start.x 30, width 40 and imageLeft 20 give
            // 20 - (-10) = 30, so the right end is at 60 and the left end lines up with 20.
            if (viewPortHandler.isLeftInBound(start.x - width)) {
                leftOffset = offset.toFloat()
            } else {
                leftOffset = renderer.chart.viewPortHandler.imageLeft - (start.x - width)
            }
            // Caps the label's right end at end.x + width; the following check skips the label
            // unless the shifted start lies strictly left of that cap.
            val labelLeft: Float = Math.min(start.x + leftOffset, end.x + width)
            if (start.x + leftOffset < end.x + width &&
                    viewPortHandler.isRightInBound(labelLeft) &&
                    viewPortHandler.isTopInBound(start.y - height) &&
                    viewPortHandler.isBottomInBound(start.y)) {
                canvas.drawText(line.label, labelLeft, start.y, labelPaint)
            }
            // Both points go back to PixelPoint.recycle on every pass, so neither may be kept past
            // this iteration.
            PixelPoint.recycle(start)
            PixelPoint.recycle(end)
        }
    }

    /**
     * Example: with log set, 3 becomes 2^3 = 8; without it, values pass through unchanged.
     */
    fun scaleValue(newValue: Float): Float {
        return if (log) {
            val power = Math.pow(2.0, newValue.toDouble())
            power.toFloat()
        } else {
            newValue
        }
    }

    fun updateLines(start: Entry, end: Entry, midBodyValue: Entry? = null) {
        if (midBodyValue == null) {
            // Levels measured back from the end point over the start-to-end distance
            val distance: Float = if (!fibLog) {
                // Example: log off, start.y 100 and end.y 200 give distance 100, so ratio 0 lies
                // at 200, 0.618 at 138.2, 1 at 100 and 1.618 at 38.2.
                scaleValue(end.y) - scaleValue(start.y)
            } else {
                end.y - start.y
            }
            for ((key, value) in lines) {
                val ratio: Float = key
                val line: LabelledLine = value
                var lineY: Float
                if (fibLog) {
                    lineY = end.y - distance * ratio
                } else {
                    // With log set, start.y 3 and end.y 4 scale to 8 and 16, so ratio 0.5 gives
                    // 12, which becomes log2(12) ≈ 3.585. A level at or below zero gives negative
                    // infinity or NaN from Math.log.
                    lineY = scaleValue(end.y) - distance * ratio
                    if (log) {
                        val i = Math.log(lineY.toDouble()) / Math.log(2.0) + 0.0000000001
                        lineY = i.toFloat()
                    }
                }
                // Produces labels such as "61.8% (138)" using the default locale; the number is
                // the level passed through scaleValue and truncated toward zero.
                line.label = java.lang.String.format("%.1f%% (%d)", ratio * 100, scaleValue(lineY).toInt())
                // Both entries share one level, so each line stays horizontal.
                line.entries[0].a = lineY
                line.entries[1].a = lineY
                line.entries[0].x = start.x
                line.entries[1].x = end.x
                line.recalculate()
            }
        } else {
            // Levels of the start-to-end distance, shifted by the third point
            val distance: Float
            // The sign is the reverse of the two-point branch, so levels grow away from the third
            // point in the direction from start to end.
            distance = if (!fibLog) {
                scaleValue(start.y) - scaleValue(end.y)
            } else {
                start.y - end.y
            }

            for ((key, value) in lines) {
                val ratio: Float = key
                val line: LabelledLine = value
                var lineY: Float
                if (fibLog) {
                    lineY = start.y - distance * ratio + (midBodyValue.y - start.y)
                } else {
                    // This reduces to mid - distance * ratio. Example: start 100, end 200 and mid
                    // 150 give distance -100, so ratio 0 lies at 150, 0.618 at 211.8 and 1 at 250.
                    lineY = scaleValue(start.y) - distance * ratio + (scaleValue(midBodyValue.y) - scaleValue(start.y))
                    if (log) {
                        val i = Math.log(lineY.toDouble()) / Math.log(2.0) + 0.0000000001
                        lineY = i.toFloat()
                    }
                }
                line.label = java.lang.String.format("%.1f%% (%d)", ratio * 100, scaleValue(lineY).toInt())
                line.entries[0].a = lineY
                line.entries[1].a = lineY
                // In this mode the lines run from the end point's x to the third point's x, not
                // from start.
                line.entries[0].x = end.x
                line.entries[1].x = midBodyValue.x
                line.recalculate()
            }
        }
    }
}
