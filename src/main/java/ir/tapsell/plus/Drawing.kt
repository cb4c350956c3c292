package ir.tapsell.plus

import android.graphics.Canvas
import android.view.MotionEvent
import com.github.mikephil.charting.data.Entry

/**
 * A shape the user draws on an ir.jalrorio.DrawableChart, held as chart-value entries. The chart
 * draws it through i, switches it on and off with l, and its gesture listener feeds it taps and
 * down events; the kinds (TrendLine and those built on it) place, move and draw their points.
 */
abstract class Drawing(
    val viewPortHandler: MatrixZoomState,
    val transformer: ChartAnimator,
    val entries: MutableList<Entry>
) {
    /** True while the drawing is the chart's active one. */
    var isActive: Boolean = false
        private set

    /** Done once all its points are placed. */
    val isDone: Boolean
        get() = isLineModeEnabled()

    abstract fun selectNearestEntry(event: MotionEvent)

    abstract fun getHighlightDistance(event: MotionEvent): Float

    abstract fun updateTrendLine()

    abstract fun restoreState()

    abstract fun isLineModeEnabled(): Boolean

    abstract fun drawTrendLine(c: Canvas, renderer: ChartRenderer)

    abstract fun moveTouchPoint(initial: MotionEvent, dX: Float, dY: Float)

    /** Draws the drawing. */
    fun i(canvas: Canvas, renderer: ChartRenderer) {
        drawTrendLine(canvas, renderer)
    }

    /** Makes the drawing active or not, then restores its state for that. */
    fun l(active: Boolean) {
        isActive = active
        restoreState()
    }

    /** A finger went down: the point nearest to it becomes the one to move. */
    fun onDown(event: MotionEvent) {
        selectNearestEntry(event)
    }

    /** A tap places the next point. */
    fun onTap() {
        updateTrendLine()
    }

    /** Pixel distance from the touch to the drawing. */
    fun distanceTo(event: MotionEvent): Float = getHighlightDistance(event)
}
