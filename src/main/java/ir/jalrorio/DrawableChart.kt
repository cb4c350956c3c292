/*
 * Extends a combined chart so user drawings are stored, painted over it and edited by touch. While
 * a drawing is active, touches stop at a gesture listener. Otherwise the chart handles them as
 * usual.
 */
package ir.jalrorio

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import com.github.mikephil.charting.charts.CombinedChart
import ir.tapsell.plus.ChartRenderer
import ir.tapsell.plus.DrawGestureListener
import ir.tapsell.plus.Drawing

/**
 * This class is a customized version of the CombinedChart class.
 * This class is able to receive user gestures and display and store some drawings on the chart.
 */
class DrawableChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CombinedChart(context, attrs, defStyleAttr) {

    private val chartRenderer = ChartRenderer(this)
    private val touchHandler = DrawGestureListener(this)
    val drawings: MutableList<Drawing> = arrayListOf()
    var onActiveDrawingChanged: (() -> Unit)? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The listener sees every event. Its result is returned only while a drawing is active;
        // otherwise the chart's own handling decides.
        val result = touchHandler.onTouch(event)
        if (activeDrawing != null) {
            invalidate()
            return result
        }

        return super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        // Drawings are painted after the chart, so they sit on top of it.
        super.onDraw(canvas)
        val bitmap = chartRenderer.c.E()
        drawings.forEach { it.i(canvas, chartRenderer) }
        chartRenderer.d(canvas, bitmap)
    }

    fun addDrawing(drawing: Drawing) {
        drawings.add(drawing)
        activeDrawing = drawing
    }

    var activeDrawing: Drawing? = null
        set(value) {
            // Assigning the same drawing again does nothing, so there is no redraw and no
            // callback.
            if (field != value) {
                field?.l(false)
                value?.l(true)
                field = value
                invalidate()
                onActiveDrawingChanged?.invoke()
            }
        }
}
