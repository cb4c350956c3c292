package ir.tapsell.plus

import android.view.MotionEvent
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener

/**
 * Keeps charts that share one x axis in step: when the user drags or zooms [source], the others
 * are moved so their first visible x is the source's.
 */
class SyncedChartsGestureListener(
    private val source: BarLineChartBase<*>,
    private val others: Array<out BarLineChartBase<*>>,
) : OnChartGestureListener {

    constructor(
        source: BarLineChartBase<*>,
        first: BarLineChartBase<*>,
        second: BarLineChartBase<*>,
        third: BarLineChartBase<*>,
    ) : this(source, arrayOf(first, second, third))

    private fun sync() {
        val x = source.lowestVisibleX
        for (chart in others) chart.moveViewToX(x)
    }

    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}

    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) = sync()

    override fun onChartLongPressed(me: MotionEvent?) {}

    override fun onChartDoubleTapped(me: MotionEvent?) {}

    override fun onChartSingleTapped(me: MotionEvent?) {}

    override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {}

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) = sync()

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) = sync()
}
