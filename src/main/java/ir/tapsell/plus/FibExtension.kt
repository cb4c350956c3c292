package ir.tapsell.plus

import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import com.github.mikephil.charting.data.Entry

/**
 * A Fibonacci extension over three points A, B, C: the leg A-B is the trend line (f), the leg B-C
 * is drawn beside it (g), and the levels of the A-B distance are drawn from C.
 */
class FibExtension(
    viewPortHandler: MatrixZoomState,
    transformer: ChartAnimator,
    log: Boolean = false,
    fibLog: Boolean = false,
    labelColor: Int = Color.BLACK,
    points: List<Entry> = ArrayList()
) : TrendLine(viewPortHandler, transformer, ArrayList(points.take(2))) {

    private val fibRenderer: FibRetracementLines = FibRetracementLines(log, fibLog, labelColor)

    /** First leg A, B (the trend line's points). */
    val f: MutableList<Entry> get() = dataSet.getEntries() as MutableList<Entry>

    /** Second leg B, C. */
    val g: MutableList<Entry> = ArrayList()

    private val secondLeg: LabelledLine = LabelledLine(g, "").apply {
        setLineWidth(1f)
        setColor(Color.argb(100, 80, 160, 59))
        drawCircles = false
    }

    init {
        with(dataSet) {
            lineWidth = 1f
            color = Color.argb(100, 80, 160, 59)
        }
        if (points.size >= 3) {
            g.add(f[1])
            g.add(points[2])
        }
        updateLimits()
    }

    private fun updateLimits() {
        if (f.size == 2 && g.size == 2) fibRenderer.updateLines(f[0], f[1], g[1])
    }

    override fun drawTrendLine(c: Canvas, renderer: ChartRenderer) {
        super.drawTrendLine(c, renderer)
        if (g.size == 2) {
            renderer.drawDataSet(c, secondLeg)
            fibRenderer.drawLabels(c, renderer)
        }
    }

    override fun moveTouchPoint(initial: MotionEvent, dX: Float, dY: Float) {
        super.moveTouchPoint(initial, dX, dY)
        updateLimits()
    }
}
