/*
 * Draws a trend line and then the labels of a FibRetracementLines helper built from the log,
 * fibLog and labelColor arguments, keeping that helper tied to the line's endpoints. updateLimits
 * passes the endpoints to the helper once at construction and again after each drag, and
 * drawTrendLine draws the base line before the labels.
 */
package ir.tapsell.plus

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.MotionEvent
import com.github.mikephil.charting.data.Entry

class FibLogLineRenderer(
        viewPortHandler: MatrixZoomState,
        transformer: ChartAnimator,
        entries: MutableList<Entry> = mutableListOf(),
        log: Boolean = false,
        fibLog: Boolean = false,
        labelColor: Int = Color.BLACK,
) : TrendLine(viewPortHandler, transformer, entries) {

    private val fibRenderer: FibRetracementLines = FibRetracementLines(log, fibLog, labelColor)

    /**
     * Labels are drawn after the base line, so they sit on top of it.
     */
    override fun drawTrendLine(c: Canvas, ru: ChartRenderer) {
        super.drawTrendLine(c, ru)
        fibRenderer.drawLabels(c, ru)
    }

    /**
     * The base class moves the point first, so updateLimits reads the new positions.
     */
    override fun moveTouchPoint(initial: MotionEvent, deltaX: Float, deltaY: Float) {
        super.moveTouchPoint(initial, deltaX, deltaY)
        updateLimits()
    }

    /**
     * With one stored entry, the second end is pointEntry; with two, both stored entries are used.
     * Any other count leaves the helper's lines unchanged.
     */
    fun updateLimits() {
        with(dataSet) {
            if (entryCount == 1) {
                val eStart = entries[0]
                val eEnd = pointEntry
                fibRenderer.updateLines(eStart, eEnd)
            } else if (entryCount == 2) {
                val eStart = entries[0]
                val eEnd = entries[1]
                fibRenderer.updateLines(eStart, eEnd)
            }
        }
    }

    /**
     * Both data sets get the same 1px semi-transparent green (alpha 100 of 255), so the
     * highlighted line looks like the normal one.
     */
    init {
        with(dataSet) {
            lineWidth = 1f
            color = Color.argb(100, 80, 160, 59)
        }
        with(highlightDataSet) {
            lineWidth = 1f
            color = Color.argb(100, 80, 160, 59)
        }
        updateLimits()
        Rect().also { rect ->
            with(Paint(Paint.ANTI_ALIAS_FLAG)) {
                textSize = DensityUtils.dpToPx(9f)
                color = labelColor
                textAlign = Paint.Align.RIGHT
            }
        }
    }
}
