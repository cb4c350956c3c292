package ir.tapsell.plus

import android.graphics.Canvas
import android.graphics.Color
import com.github.mikephil.charting.data.Entry

/**
 * A channel: a trend line and a parallel line distance chart units above it (below when distance
 * is negative). ChartDrawingHolder saves and restores distance with the two points; a channel
 * made without points gets them as the user places them.
 */
class ParallelChannel(
    viewPortHandler: MatrixZoomState,
    transformer: ChartAnimator,
    entries: MutableList<Entry>? = null,
    distance: Float = 0f,
    val log: Boolean = false
) : TrendLine(viewPortHandler, transformer, entries ?: ArrayList()) {

    /** Offset of the parallel line, in chart (y axis) units. */
    var distance: Float = distance

    private val parallel: LabelledLine = LabelledLine(ArrayList<Entry>(), "").apply {
        setLineWidth(2f)
        setColor(Color.RED)
        drawCircles = false
    }

    override fun drawTrendLine(c: Canvas, renderer: ChartRenderer) {
        super.drawTrendLine(c, renderer)
        if (dataSet.getEntryCount() == 2) {
            val start = dataSet.getEntries()[0] as Entry
            val end = dataSet.getEntries()[1] as Entry
            parallel.getEntries().clear()
            parallel.addEntry(Entry(start.x, start.y + distance))
            parallel.addEntry(Entry(end.x, end.y + distance))
            renderer.drawDataSet(c, parallel)
        }
    }
}
