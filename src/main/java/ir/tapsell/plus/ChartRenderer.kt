package ir.tapsell.plus

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.github.mikephil.charting.data.LineDataSet
import ir.jalrorio.DrawableChart

/**
 * Draws the drawings of a DrawableChart: their entry sets as lines in chart values, through the
 * chart's transformer of each set's axis. Drawings paint straight onto the chart's canvas, so the
 * layer c hands out no bitmap and d has nothing to put back.
 */
class ChartRenderer(val chart: DrawableChart) {
    @JvmField
    val c = Layer()

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    class Layer {
        /** The bitmap the drawings are painted into; none, as they paint on the chart's canvas. */
        fun E(): Bitmap? = null
    }

    /** Puts a layer bitmap onto the canvas. */
    fun d(canvas: Canvas, bitmap: Bitmap?) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0f, 0f, null)
        }
    }

    /** The set as a line through its entries. */
    fun drawLine(canvas: Canvas, set: LineDataSet) {
        if (set.entryCount < 1 || !set.isVisible) {
            return
        }
        val pts = FloatArray(set.entryCount * 2)
        for (k in 0 until set.entryCount) {
            val e = set.getEntryForIndex(k)
            pts[k * 2] = e.x
            pts[k * 2 + 1] = e.y
        }
        chart.getTransformer(set.axisDependency).pointValuesToPixel(pts)
        val path = Path()
        path.moveTo(pts[0], pts[1])
        for (k in 1 until set.entryCount) {
            path.lineTo(pts[k * 2], pts[k * 2 + 1])
        }
        linePaint.color = set.color
        linePaint.strokeWidth = DensityUtils.dpToPx(set.lineWidth)
        canvas.drawPath(path, linePaint)
    }

    /** The set as a line, with a circle on each entry when its circles are on. */
    fun drawDataSet(canvas: Canvas, set: LineDataSet) {
        drawLine(canvas, set)
        if (set.isVisible && set.isDrawCirclesEnabled) {
            for (k in 0 until set.entryCount) {
                val e = set.getEntryForIndex(k)
                drawPoint(canvas, e.x, e.y, set)
            }
        }
    }

    /** A circle of the set's circle colour and radius at the chart value (x, y). */
    fun drawPoint(canvas: Canvas, x: Float, y: Float, set: LineDataSet) {
        val p = chart.getTransformer(set.axisDependency).getPixelForValues(x, y)
        circlePaint.color = set.circleColor
        canvas.drawCircle(p.x.toFloat(), p.y.toFloat(), DensityUtils.dpToPx(set.circleRadius), circlePaint)
    }
}
