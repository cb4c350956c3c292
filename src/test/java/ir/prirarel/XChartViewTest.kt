package ir.prirarel

import ir.lorritor.bourse.AppServerRule
import android.app.Dialog
import ir.lorritor.bourse.waitFor
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.LineDataSet
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.ui.XChartActivity
import ir.tapsell.plus.ChartSeries
import ir.tapsell.plus.ExtendedLineDrawing
import ir.tapsell.plus.HorizontalLineMarker
import ir.tapsell.plus.IndicatorConfig
import ir.tapsell.plus.IndicatorType
import ir.tapsell.plus.LineChartSeries
import ir.tapsell.plus.YAxis
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The chart view of XChartActivity (opened as InfoFragment opens it, for فولاد of the seed): the
 * candles it takes from the server's bars, an indicator added from the indicator sheet, and a
 * trend line placed by touches.
 */
@RunWith(RobolectricTestRunner::class)
class XChartViewTest {
    @get:Rule val app = AppServerRule()
    private val server get() = app.server

    /** The seed's daily bars of IRO1FOLD0001, oldest first. */
    private val opens = floatArrayOf(5400f, 5460f, 5500f, 5480f, 5530f, 5600f, 5580f, 5620f, 5700f, 5690f)
    private val highs = floatArrayOf(5480f, 5520f, 5530f, 5540f, 5620f, 5630f, 5640f, 5720f, 5760f, 5770f)
    private val lows = floatArrayOf(5390f, 5440f, 5450f, 5470f, 5520f, 5550f, 5560f, 5600f, 5660f, 5670f)
    private val closes = floatArrayOf(5450f, 5490f, 5470f, 5520f, 5590f, 5570f, 5610f, 5680f, 5700f, 5740f)

    /** The app starts (a guest), then the chart screen opens with the extras InfoFragment passes; returns it once its bars are in. */
    private fun openChart(): Pair<XChartActivity, XChartView> {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { AppState.currentUser != null }
        val intent = Intent(ApplicationProvider.getApplicationContext(), XChartActivity::class.java)
            .putExtra("id", "IRO1FOLD0001").putExtra("_id", "IRO1FOLD0001").putExtra("title", "فولاد")
        val activity = Robolectric.buildActivity(XChartActivity::class.java, intent).setup().get()
        val chart = activity.findViewById<XChartView>(R.id.xchart)
        waitFor { chart.priceData.bars.size > 0 }
        // the chart's first setup (its time pane, saved indicators) runs 10 ms after the bars
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return activity to chart
    }

    /** Taps a button of the sheet that is showing (an XChartButton*Component reacts on its container). */
    private fun tapInSheet(button: Int) {
        val sheet: Dialog = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(button).findViewById<View>(R.id.container).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun touch(chart: IChart, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        chart.dispatchTouchEvent(event)
        event.recycle()
    }

    @Test
    fun theCandlesAreTheServersBars() {
        val (_, chart) = openChart()
        val candles = chart.mainChart.candleData.getDataSetByLabel("@pRiCe", false) as CandleDataSet
        // Every bar, today's too: a day's bar is there from the day's start, as the rows show its close.
        val n = candles.entryCount
        assertEquals(closes.size, n)
        for (k in 0 until n) {
            val e = candles.getEntryForIndex(k) as CandleEntry
            assertEquals(k.toFloat(), e.x, 0f)
            assertEquals(opens[k], e.open, 0f)
            assertEquals(highs[k], e.high, 0f)
            assertEquals(lows[k], e.low, 0f)
            assertEquals(closes[k], e.close, 0f)
        }
        // the bars' times are the server's (seconds), the last on today at the latest, one trading day apart at least
        assertTrue(chart.priceData.getBar(n - 1).time < java.time.LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond())
        assertTrue(chart.priceData.getBar(1).time - chart.priceData.getBar(0).time >= 86400)
    }

    @Test
    fun theIndicatorSheetAddsAMovingAverageOfTheCloses() {
        val (activity, chart) = openChart()
        activity.findViewById<View>(R.id.imgAdd).performClick()
        tapInSheet(R.id.btn_indicator)
        tapInSheet(R.id.btn_sma)

        val sma = chart.indicators.values.single { (it as IndicatorConfig).indicatorType == IndicatorType.SMA } as IndicatorConfig
        val line = chart.mainChart.lineData.getDataSetByLabel(sma.baseName + "_line", false) as LineDataSet
        // SMA(7) of the closes; the first bars average the ones there are:
        // (5450), (5450+5490)/2, (5450+5490+5470)/3, ..., (5450+...+5610)/7, (5490+...+5680)/7, (5470+...+5700)/7
        val expected = floatArrayOf(5450f, 5470f, 5470f, 5482.5f, 5504f, 5515f, 5528.5713f, 5561.4287f, 5591.4287f)
        for (k in expected.indices) {
            assertEquals(k.toFloat(), line.getEntryForIndex(k).x, 0f)
            assertEquals(expected[k], line.getEntryForIndex(k).y, 0.01f)
        }
        assertEquals(chart.priceData.bars.size, line.entryCount)
        assertEquals(YAxis.AxisDependency.RIGHT, line.axisDependency)
    }

    /** «خطی» in the settings sheet swaps the candles for a line of the closes. */
    @Test
    fun theLineTypeDrawsALineAndNoCandles() {
        val (activity, chart) = openChart()
        activity.findViewById<View>(R.id.imgSettings).performClick()
        tapInSheet(R.id.btn_line_none)
        assertNull(chart.mainChart.candleData?.getDataSetByLabel("@pRiCe", false))
        val line = chart.mainChart.lineData.getDataSetByLabel("@pRiCe", false) as LineDataSet
        assertEquals(closes.toList(), (0 until line.entryCount).map { line.getEntryForIndex(it).y })
    }

    /** Picks the trend line from the drawing sheet and places it by touches: a tap at the crosshair, a drag of (dx, dy) px, a tap. */
    private fun drawLine(activity: XChartActivity, chart: XChartView, dx: Float, dy: Float): LineChartSeries {
        activity.findViewById<View>(R.id.imgAdd).performClick()
        tapInSheet(R.id.btn_draw_line)
        tapInSheet(R.id.btn_line)
        val main = chart.mainChart
        val drawing = main.activeDrawing as LineChartSeries
        val start = main.getPixelForValues(main.xCrosshair.limit, main.yCrosshair.limit, YAxis.AxisDependency.RIGHT)
        val x0 = start.x.toFloat()
        val y0 = start.y.toFloat()
        touch(main, MotionEvent.ACTION_DOWN, x0, y0)
        touch(main, MotionEvent.ACTION_UP, x0, y0)
        assertEquals(2, drawing.lineDataSet.entryCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.editView).visibility)
        touch(main, MotionEvent.ACTION_DOWN, x0, y0)
        touch(main, MotionEvent.ACTION_MOVE, x0 + dx, y0 + dy)
        touch(main, MotionEvent.ACTION_UP, x0 + dx, y0 + dy)
        touch(main, MotionEvent.ACTION_DOWN, x0 + dx, y0 + dy)
        touch(main, MotionEvent.ACTION_UP, x0 + dx, y0 + dy)
        return drawing
    }

    @Test
    fun aTrendLineTakesItsPointsFromTheTouches() {
        val (activity, chart) = openChart()
        val main = chart.mainChart
        // The tool starts at the crosshair (the middle of the price pane, on a whole bar); a tap
        // there puts the first point at it, dragging takes the other end along, a tap ends it.
        activity.findViewById<View>(R.id.imgAdd).performClick()
        tapInSheet(R.id.btn_draw_line)
        tapInSheet(R.id.btn_line)
        val start = main.getPixelForValues(main.xCrosshair.limit, main.yCrosshair.limit, YAxis.AxisDependency.RIGHT)
        val first = main.getValuesByTouchPoint(start.x.toFloat(), start.y.toFloat(), YAxis.AxisDependency.RIGHT)
        val second = main.getValuesByTouchPoint(start.x.toFloat() + 60f, start.y.toFloat() - 40f, YAxis.AxisDependency.RIGHT)
        main.cancelActiveDrawing()
        val drawing = drawLine(activity, chart, 60f, -40f)

        val a = drawing.lineDataSet.getEntryForIndex(0)
        val b = drawing.lineDataSet.getEntryForIndex(1)
        assertEquals(Math.round(first.x).toFloat(), a.x, 0f)
        assertEquals(first.y.toFloat(), a.y, 0.01f)
        // the end snaps to the whole bar under the finger
        assertEquals(Math.round(second.x).toFloat(), b.x, 0f)
        assertEquals(second.y.toFloat(), b.y, 0.5f)
        assertTrue(b.x > a.x && b.y > a.y)

        assertNull(main.activeDrawing)
        assertSame(drawing, main.drawings.single())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.editView).visibility)
    }

    @Test
    fun aTapOnALineSelectsItAndTheEditBarDeletesIt() {
        val (activity, chart) = openChart()
        val main = chart.mainChart
        val drawing = drawLine(activity, chart, 80f, 0f)
        val a = main.getPixelForValues(drawing.lineDataSet.getEntryForIndex(0).x, drawing.lineDataSet.getEntryForIndex(0).y, YAxis.AxisDependency.RIGHT)
        val b = main.getPixelForValues(drawing.lineDataSet.getEntryForIndex(1).x, drawing.lineDataSet.getEntryForIndex(1).y, YAxis.AxisDependency.RIGHT)

        // a tap away from the line selects nothing
        touch(main, MotionEvent.ACTION_DOWN, a.x.toFloat(), a.y.toFloat() + 100f)
        touch(main, MotionEvent.ACTION_UP, a.x.toFloat(), a.y.toFloat() + 100f)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.editView).visibility)

        val midX = ((a.x + b.x) / 2).toFloat()
        val midY = ((a.y + b.y) / 2).toFloat()
        touch(main, MotionEvent.ACTION_DOWN, midX, midY)
        touch(main, MotionEvent.ACTION_UP, midX, midY)
        assertSame(drawing, main.activeDrawing)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.editView).visibility)

        shadowOf(Looper.getMainLooper()).idle()
        ir.lorritor.bourse.touch(activity.findViewById(R.id.draw_delete))
        assertTrue(main.drawings.isEmpty())
        // The delete, and «حذف همه» with its «حذف», end the drawing's editing: the bar hides and the next tool places at once
        val bar = activity.findViewById<View>(R.id.editView)
        assertEquals(View.GONE, bar.visibility)
        placeFirstPoint(activity, main, R.id.btn_rec)
        assertEquals(View.VISIBLE, bar.visibility)
        shadowOf(Looper.getMainLooper()).idle()
        ir.lorritor.bourse.touch(activity.findViewById(R.id.draw_delete_all))
        ir.lorritor.bourse.touch(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm))
        assertEquals(View.GONE, bar.visibility)
        val (extended, at) = placeFirstPoint(activity, main, R.id.btn_extline)
        assertEquals(View.VISIBLE, bar.visibility)
        touch(main, MotionEvent.ACTION_DOWN, at.x, at.y)
        touch(main, MotionEvent.ACTION_MOVE, at.x + 40f, at.y + 40f)
        touch(main, MotionEvent.ACTION_UP, at.x + 40f, at.y + 40f)
        touch(main, MotionEvent.ACTION_DOWN, at.x + 40f, at.y + 40f)
        touch(main, MotionEvent.ACTION_UP, at.x + 40f, at.y + 40f)
        assertTrue(extended.finished && main.activeDrawing == null && main.drawings.single() === extended)
        assertEquals(View.GONE, bar.visibility)
    }

    /** A time frame picked while a drawing is being placed ends that drawing's editing, as a delete does: the bar hides and the next tool places at once. */
    @Test
    fun aNewTimeFrameEndsTheDrawingBeingPlaced() {
        val (activity, chart) = openChart()
        val main = chart.mainChart
        val days = chart.priceData.bars.size
        placeFirstPoint(activity, main, R.id.btn_rec)
        ir.lorritor.bourse.touch(activity.findViewById(R.id.txtTimeFrame))
        ir.lorritor.bourse.touch(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_weekly).findViewById(R.id.container))
        waitFor { chart.priceData.bars.size in 1 until days }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.editView).visibility)
        val (level, _) = placeFirstPoint(activity, main, R.id.btn_hline)
        assertTrue("$level", level is HorizontalLineMarker && main.drawings.contains(level))
    }

    /** An extended line drawn on daily bars off their weeks' first days stands on «هفتگی» at the weeks holding its points, and on «روزانه» at its days again (it was dropped). */
    @Test
    fun aTimeFrameSwitchPlacesADrawingAtTheBarsHoldingIt() {
        val (activity, chart) = openChart()
        val main = chart.mainChart
        val days = chart.priceData.bars.size
        val week = { k: Int -> chart.priceData.getBar(k).time / (7 * 86400) } // Thursday to Wednesday (UTC), as the server joins days
        val offFirst = (1 until days).filter { week(it) == week(it - 1) }
        val p = offFirst.first()
        val q = offFirst.last()
        assertTrue("$p $q", week(p) != week(q))
        val weeks = listOf(week(p), week(q))
        val slot = main.getPixelForValues(1f, 0f, YAxis.AxisDependency.RIGHT).x - main.getPixelForValues(0f, 0f, YAxis.AxisDependency.RIGHT).x
        // the tool starts at the crosshair: a drag takes it to bar p, a tap puts the first point there, a drag takes the second to bar q, a tap ends it
        ir.lorritor.bourse.touch(activity.findViewById(R.id.imgAdd))
        ir.lorritor.bourse.touch(ShadowDialog.getLatestDialog().findViewById(R.id.btn_draw_line))
        ir.lorritor.bourse.touch(ShadowDialog.getLatestDialog().findViewById(R.id.btn_extline))
        val drawing = main.activeDrawing as ExtendedLineDrawing
        val at = main.getPixelForValues(main.xCrosshair.limit, main.yCrosshair.limit, YAxis.AxisDependency.RIGHT)
        val x = at.x.toFloat()
        val y = at.y.toFloat()
        val x1 = x + ((p - main.xCrosshair.limit) * slot).toFloat()
        val x2 = x1 + ((q - p) * slot).toFloat()
        if (x1 != x) {
            touch(main, MotionEvent.ACTION_DOWN, x, y)
            touch(main, MotionEvent.ACTION_MOVE, x1, y)
            touch(main, MotionEvent.ACTION_UP, x1, y)
        }
        touch(main, MotionEvent.ACTION_DOWN, x1, y)
        touch(main, MotionEvent.ACTION_UP, x1, y)
        touch(main, MotionEvent.ACTION_DOWN, x1, y)
        touch(main, MotionEvent.ACTION_MOVE, x2, y - 20f)
        touch(main, MotionEvent.ACTION_UP, x2, y - 20f)
        touch(main, MotionEvent.ACTION_DOWN, x2, y - 20f)
        touch(main, MotionEvent.ACTION_UP, x2, y - 20f)
        assertTrue(drawing.finished && main.activeDrawing == null)
        val points = { (main.drawings.single() as ExtendedLineDrawing).lineSeries.entries.map { it.x } }
        assertEquals(listOf(p.toFloat(), q.toFloat()), points())

        ir.lorritor.bourse.touch(activity.findViewById(R.id.txtTimeFrame))
        ir.lorritor.bourse.touch(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_weekly).findViewById(R.id.container))
        waitFor { chart.priceData.bars.size in 1 until days }
        val bars = (0 until chart.priceData.bars.size).map { chart.priceData.getBar(it).time / (7 * 86400) }
        assertEquals(1, main.drawings.size)
        assertEquals(weeks.map { bars.indexOf(it).toFloat() }, points())

        ir.lorritor.bourse.touch(activity.findViewById(R.id.txtTimeFrame))
        ir.lorritor.bourse.touch(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_daily).findViewById(R.id.container))
        waitFor { chart.priceData.bars.size == days }
        assertEquals(listOf(p.toFloat(), q.toFloat()), points())
    }

    /** «حجم» on 800 bars (the last 150 in view): the price pane's right axis fits the candles in view, not the volume on the left axis. */
    @Test
    fun theVolumeLeavesThePriceAxisToTheCandles() {
        ir.lorritor.bourse.giveDays(server.store.instrument("IRO1FOLD0001"), 800)
        val (activity, chart) = openChart()
        waitFor { chart.priceData.bars.size > 150 && chart.isSaveable }
        activity.findViewById<View>(R.id.imgAdd).performClick()
        tapInSheet(R.id.btn_indicator)
        tapInSheet(R.id.btn_volume)
        ir.lorritor.bourse.layOut(chart.rootView)
        val right = chart.mainChart.axisRight
        assertTrue("${right.axisMinimum}..${right.axisMaximum}", right.axisMinimum > 4000f && right.axisMaximum < 6000f)
    }

    /** A free member has at most 3 indicators at once (the time pane aside): the 4th is refused with a warning. */
    @Test
    fun theFreeTierCapsTheIndicators() {
        val (activity, chart) = openChart()
        for (button in listOf(R.id.btn_sma, R.id.btn_ema, R.id.btn_rsi, R.id.btn_macd)) {
            activity.findViewById<View>(R.id.imgAdd).performClick()
            tapInSheet(R.id.btn_indicator)
            tapInSheet(button)
        }
        val types = chart.indicators.values.map { (it as IndicatorConfig).indicatorType }
        assertEquals(listOf(IndicatorType.TIME, IndicatorType.SMA, IndicatorType.EMA, IndicatorType.RSI), types)
        // RSI has a pane of its own under the price pane
        assertTrue(chart.viewHolders.containsKey("RSI"))
        assertTrue(texts(activity.window.decorView).contains("به سقف تعداد اندیکاتور همزمان اشتراک خود رسیده\u200cاید"))
    }

    /** The TIME pane under the prices reads each bar's date; the price pane draws no bar numbers. */
    @Test
    fun theTimePaneReadsTheBarsDatesAndThePricePaneNoBarNumbers() {
        val (activity, chart) = openChart()
        ir.lorritor.bourse.layOut(activity.window.decorView)
        val time = chart.viewHolders.values.map { it as ViewHolder }.single { it.compact }.chart
        val drawn = { pane: IChart ->
            val texts = mutableListOf<String>()
            pane.draw(object : android.graphics.Canvas(android.graphics.Bitmap.createBitmap(pane.width, pane.height, android.graphics.Bitmap.Config.ARGB_8888)) {
                override fun drawText(text: String, x: Float, y: Float, paint: android.graphics.Paint) { texts.add(text) }
            })
            texts
        }
        val times = drawn(time)
        assertTrue(times.toString(), times.isNotEmpty() && times.all { it.matches(Regex("""\d{2}/\d{2}/\d{2}|\d{2}/\d{2} \d{2}:\d{2}""")) })
        val prices = drawn(chart.mainChart)
        assertTrue(prices.toString(), prices.none { it.matches(Regex("""\d{1,2}""")) })
    }

    /** The log button puts the candles and the price-scale overlays into log2 terms, and back. */
    @Test
    fun theLogButtonConvertsCandlesAndOverlays() {
        val (activity, chart) = openChart()
        activity.findViewById<View>(R.id.imgAdd).performClick()
        tapInSheet(R.id.btn_indicator)
        tapInSheet(R.id.btn_sma)
        val sma = chart.indicators.values.single { (it as IndicatorConfig).indicatorType == IndicatorType.SMA } as IndicatorConfig
        val log2 = { v: Float -> (Math.log(v.toDouble()) / Math.log(2.0)).toFloat() }

        activity.findViewById<View>(R.id.imgLog).performClick()
        assertTrue(chart.isLogView)
        var candles = chart.mainChart.candleData.getDataSetByLabel("@pRiCe", false) as CandleDataSet
        var line = chart.mainChart.lineData.getDataSetByLabel(sma.baseName + "_line", false) as LineDataSet
        assertEquals(log2(closes[2]), (candles.getEntryForIndex(2) as CandleEntry).close, 1e-4f)
        assertEquals(log2(highs[2]), (candles.getEntryForIndex(2) as CandleEntry).high, 1e-4f)
        // SMA(7) at bar 1: (5450 + 5490) / 2
        assertEquals(log2(5470f), line.getEntryForIndex(1).y, 1e-4f)

        activity.findViewById<View>(R.id.imgLog).performClick()
        candles = chart.mainChart.candleData.getDataSetByLabel("@pRiCe", false) as CandleDataSet
        line = chart.mainChart.lineData.getDataSetByLabel(sma.baseName + "_line", false) as LineDataSet
        assertEquals(closes[2], (candles.getEntryForIndex(2) as CandleEntry).close, 0f)
        assertEquals(5470f, line.getEntryForIndex(1).y, 0.01f)
    }
    /** Each tool of «ابزار رسم», picked by touch, is placed by taps on the chart and finished (a horizontal line threw «highlightShade is null»). */
    @Test
    fun eachDrawingToolIsPlacedByTapsAndFinished() {
        val (activity, chart) = openChart()
        val main = chart.mainChart
        val tools = listOf(R.id.btn_line, R.id.btn_channel, R.id.btn_text, R.id.btn_hline, R.id.btn_vline, R.id.btn_extline, R.id.btn_ruler,
            R.id.btn_rec, R.id.btn_arrow, R.id.btn_arrow_top, R.id.btn_arrow_bottom, R.id.btn_arrow_left, R.id.btn_arrow_right,
            R.id.btn_fib_ret, R.id.btn_fib_ex, R.id.btn_fib_tz, R.id.btn_pitch)
        for (tool in tools) {
            ir.lorritor.bourse.touch(activity.findViewById(R.id.imgAdd))
            ir.lorritor.bourse.touch(ShadowDialog.getLatestDialog().findViewById(R.id.btn_draw_line))
            val button = ShadowDialog.getLatestDialog().findViewById<View>(tool)
            button.requestRectangleOnScreen(android.graphics.Rect(0, 0, button.width, button.height), true)
            ir.lorritor.bourse.touch(button)
            val drawing = main.activeDrawing!!
            // A finger 40 px off the crosshair drags it 30 px right and 20 px up, then taps, until the drawing ends.
            val start = main.getPixelForValues(main.xCrosshair.limit, main.yCrosshair.limit, YAxis.AxisDependency.RIGHT)
            var x = start.x.toFloat() + 40f
            var y = start.y.toFloat() + 40f
            for (tap in 1..3) if (main.activeDrawing != null) {
                touch(main, MotionEvent.ACTION_DOWN, x, y)
                touch(main, MotionEvent.ACTION_MOVE, x + 30f, y - 20f)
                touch(main, MotionEvent.ACTION_UP, x + 30f, y - 20f)
                x += 30f
                y -= 20f
                touch(main, MotionEvent.ACTION_DOWN, x, y)
                touch(main, MotionEvent.ACTION_UP, x, y)
            }
            assertTrue(drawing.javaClass.simpleName, drawing.finished && main.activeDrawing == null && main.drawings.last() === drawing)
        }
        // and each draws
        ir.lorritor.bourse.layOut(activity.window.decorView)
        main.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(main.width, main.height, android.graphics.Bitmap.Config.ARGB_8888)))
    }

    /** Picks a tool of «ابزار رسم» by touch and taps the chart at the crosshair, where its first point goes; returns the drawing and that point in px. */
    private fun placeFirstPoint(activity: XChartActivity, main: IChart, tool: Int): Pair<ChartSeries, android.graphics.PointF> {
        ir.lorritor.bourse.touch(activity.findViewById(R.id.imgAdd))
        ir.lorritor.bourse.touch(ShadowDialog.getLatestDialog().findViewById(R.id.btn_draw_line))
        ir.lorritor.bourse.touch(ShadowDialog.getLatestDialog().findViewById(tool))
        val drawing = main.activeDrawing!!
        val start = main.getPixelForValues(main.xCrosshair.limit, main.yCrosshair.limit, YAxis.AxisDependency.RIGHT)
        val at = android.graphics.PointF(start.x.toFloat(), start.y.toFloat())
        touch(main, MotionEvent.ACTION_DOWN, at.x, at.y)
        touch(main, MotionEvent.ACTION_UP, at.x, at.y)
        return drawing to at
    }

    /** An extended line touched on its extension is selected, a drag from there moves it whole, and the next touch ends its editing (the drag threw «"entry" is null»). */
    @Test
    fun anExtendedLineIsDraggedByItsExtension() {
        val (activity, chart) = openChart()
        val main = chart.mainChart
        val (drawing, at) = placeFirstPoint(activity, main, R.id.btn_extline)
        val line = (drawing as ExtendedLineDrawing).lineSeries
        // its second point is dragged 30 px right and 20 px up, and a tap ends it
        touch(main, MotionEvent.ACTION_DOWN, at.x, at.y)
        touch(main, MotionEvent.ACTION_MOVE, at.x + 30f, at.y - 20f)
        touch(main, MotionEvent.ACTION_UP, at.x + 30f, at.y - 20f)
        touch(main, MotionEvent.ACTION_DOWN, at.x + 30f, at.y - 20f)
        touch(main, MotionEvent.ACTION_UP, at.x + 30f, at.y - 20f)
        ir.lorritor.bourse.layOut(activity.window.decorView)
        main.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(main.width, main.height, android.graphics.Bitmap.Config.ARGB_8888)))
        // a point on the extension before the first point, twice as far from it as the second point is
        val a = main.getPixelForValues(line.getEntryForIndex(0).x, line.getEntryForIndex(0).y, YAxis.AxisDependency.RIGHT)
        val b = main.getPixelForValues(line.getEntryForIndex(1).x, line.getEntryForIndex(1).y, YAxis.AxisDependency.RIGHT)
        val x = (a.x - 2 * (b.x - a.x)).toFloat()
        val y = (a.y - 2 * (b.y - a.y)).toFloat()
        touch(main, MotionEvent.ACTION_DOWN, x, y)
        touch(main, MotionEvent.ACTION_UP, x, y)
        assertSame(drawing, main.activeDrawing)
        val before = line.entries.map { it.x to it.y }
        touch(main, MotionEvent.ACTION_DOWN, x, y)
        touch(main, MotionEvent.ACTION_MOVE, x + 60f, y)
        touch(main, MotionEvent.ACTION_UP, x + 60f, y)
        val dx = line.getEntryForIndex(0).x - before[0].first
        assertTrue("$before ${line.entries}", dx > 0 && line.getEntryForIndex(1).x - before[1].first == dx)
        touch(main, MotionEvent.ACTION_DOWN, x, y + 100f)
        touch(main, MotionEvent.ACTION_UP, x, y + 100f)
        assertTrue(drawing.finished && main.activeDrawing == null)
    }

    /** A horizontal line is drawn across the chart at its value, in its colour (only its value was drawn). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aHorizontalLineIsDrawnAcrossTheChart() {
        val (activity, chart) = openChart()
        val main = chart.mainChart
        val drawing = placeFirstPoint(activity, main, R.id.btn_hline).first as HorizontalLineMarker
        assertTrue(drawing.finished && main.activeDrawing == null)
        ir.lorritor.bourse.layOut(activity.window.decorView)
        val bitmap = android.graphics.Bitmap.createBitmap(main.width, main.height, android.graphics.Bitmap.Config.ARGB_8888)
        main.draw(android.graphics.Canvas(bitmap))
        val y = main.getPixelForValues(0f, drawing.markerLine.getEntryForIndex(0).y, YAxis.AxisDependency.RIGHT).y.toInt()
        val content = main.viewPortHandler.imageRect
        val xs = (content.left.toInt() until content.right.toInt())
        // over the chart's clear background, a pixel of the line is its colour, partly covered
        val inColour = xs.count { x -> (y - 1..y + 1).any { bitmap.getPixel(x, it).let { p -> (p xor drawing.lineColor) and 0xffffff == 0 && (p ushr 24) >= 0x40 } } }
        assertTrue("$inColour of ${xs.count()} px", inColour > xs.count() * 2 / 3)
    }

    /** An industry's chart icon on the home tab's industries list opens the index's daily candles, valued from the seed's instruments of that industry. */
    @Test
    fun anIndustrysChartIconOpensTheIndexCandles() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        ir.lorritor.bourse.touch(main.findViewById(R.id.navigation_home))
        main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).setCurrentItem(0, false) // «صنایع»
        shadowOf(Looper.getMainLooper()).idle()
        // «فلزات اساسی» is group 27, of which the seed has فولاد
        val metals = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_industries).findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(metals.findViewById<TextView>(R.id.txt_name).text.startsWith("فلزات اساسی"))
        ir.lorritor.bourse.touch(metals.findViewById(R.id.btn_advanced_chart))
        val started = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == XChartActivity::class.java.name }
        val chart = Robolectric.buildActivity(XChartActivity::class.java, started).setup().get().findViewById<XChartView>(R.id.xchart)
        waitFor { chart.priceData.bars.size > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val candles = chart.mainChart.candleData.getDataSetByLabel("@pRiCe", false) as CandleDataSet
        // as the home's index: the members' closes against their first close, times 1000 (today's bar too)
        assertEquals(closes.size, candles.entryCount)
        for (k in 0 until candles.entryCount) assertEquals(closes[k] / closes[0] * 1000f, (candles.getEntryForIndex(k) as CandleEntry).close, 0.01f)
    }

    /** A time frame whose bars fail to load (500) leaves the chart without bars: the log button still turns the log view on (the last price was looked up at index -1 and threw). */
    @Test
    fun theLogButtonWorksWhileNoBarsAreLoaded() {
        val (activity, chart) = openChart()
        val asked = java.util.concurrent.atomic.AtomicInteger()
        server.route("GET", "v2/stock/chart/history") { asked.incrementAndGet(); stubs.server.StubServer.Status(500, "x") }
        ir.lorritor.bourse.touch(activity.findViewById(R.id.txtTimeFrame))
        ir.lorritor.bourse.touch(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_weekly).findViewById(R.id.container))
        waitFor { asked.get() > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(0, chart.priceData.bars.size)
        activity.findViewById<View>(R.id.imgLog).performClick()
        assertTrue(chart.isLogView)
    }
}
