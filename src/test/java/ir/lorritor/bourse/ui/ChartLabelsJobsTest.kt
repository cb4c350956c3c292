package ir.lorritor.bourse.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.material.color.MaterialColors
import ir.lorritor.bourse.AppServerRule
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.MyChart
import ir.lorritor.bourse.R
import ir.lorritor.bourse.contrast
import ir.lorritor.bourse.layOut
import ir.lorritor.bourse.shownFragment
import ir.lorritor.bourse.touch
import ir.lorritor.bourse.waitFor
import ir.prirarel.ViewHolder
import ir.tapsell.plus.IndicatorConfig
import ir.tapsell.plus.YAxis
import ir.tapsell.plus.LegendRowViews
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.util.Date

/** The chart stand-in's x labels, read from a canvas that records where the x axis draws them (the back-test chart's turned labels are in FilterStrategyMoreJobsTest). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h470dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths
class ChartLabelsJobsTest {
    @get:Rule val app = AppServerRule()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun main(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        return main
    }

    /** The dollar value page asks its charts to keep the first and last dates inside: the first date is drawn whole; the last, not passing the chart's width, stays centred on its day. */
    @Test
    fun dollarValueFirstDateIsWhole() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit().putString("device_id", "p09-device").apply()
        app.server.store.register("p09-device", "test", "", null).membership = Date(System.currentTimeMillis() + 86_400_000)
        val main = main()
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_home
        idle()
        shownFragment(main).onOptionsItemSelected(RoboMenuItem(R.id.action_dollar_value))
        idle()
        val v = shownFragment(main).requireView()
        waitFor { v.findViewById<View>(R.id.scroll_content).visibility == View.VISIBLE }
        for (chart in listOf(v.findViewById<LineChart>(R.id.chart_usd), v.findViewById(R.id.chart_rial))) {
            val labels = xLabels(chart)
            assertTrue(labels.map { it.toList() }.toString(), labels.size > 1 && labels.all { inside(it, chart) })
            val day = chart.getPixelForValues(chart.xAxis.entries[chart.xAxis.entryCount - 1], 0f, YAxis.AxisDependency.RIGHT).x.toFloat()
            assertEquals(day, (labels.last()[0] + labels.last()[2]) / 2, 0.01f)
        }
    }

    /** On the advanced chart, RSI's length changed in its header's settings sheet replaces the RSI: one header row with the new length, one line of one point a bar. */
    @Test
    fun anIndicatorsNewLengthReplacesIt() {
        val main = main()
        val intent = Intent(main, XChartActivity::class.java).putExtra("id", "IRO1FOLD0001").putExtra("_id", "IRO1FOLD0001").putExtra("title", "فولاد")
        val chart = Robolectric.buildActivity(XChartActivity::class.java, intent).setup().get().chartView
        waitFor { chart.priceData.bars.size > 0 && chart.isSaveable }
        touch(chart.rootView.findViewById(R.id.imgAdd))
        for (button in listOf(R.id.btn_indicator, R.id.btn_rsi)) touch(ShadowDialog.getLatestDialog().findViewById<View>(button).findViewById(R.id.container))
        val pane = chart.viewHolders["RSI"] as ViewHolder
        val rsi = chart.indicators.values.single { (it as IndicatorConfig).typeName == "RSI" } as IndicatorConfig
        touch((pane.rows[rsi.baseName] as LegendRowViews).settings)
        val sheet = ShadowDialog.getLatestDialog()
        ((sheet.findViewById<ViewGroup>(R.id.table_settings).getChildAt(1) as ViewGroup).getChildAt(1) as EditText).setText("7")
        touch(sheet.findViewById(R.id.txt_confirm))
        val titles = (0 until pane.rowContainer.childCount).map { ((pane.rowContainer.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }
        assertTrue(titles.toString(), titles.size == 1 && titles[0].startsWith("RSI(7)"))
        assertEquals(chart.priceData.bars.size, (pane.chart.lineData.getDataSetByLabel(rsi.baseName + "_line", false) as LineDataSet).entryCount)
        // In the dark theme (a night context only, no night mode left set) a value's words read on its field.
        val field = XChartSettings.Factory.createFloatRow(night(main), "Length", 14f).getChildAt(1) as EditText
        assertTrue(contrast(field, field) >= 3.0)
    }

    /** A chart set up through MyChart (the compare page's bar chart) in a night context draws its axis labels and values at 3:1 at least on the dark theme's background. */
    @Test
    fun chartLabelsReadInTheDarkTheme() {
        val context = ContextThemeWrapper(night(ApplicationProvider.getApplicationContext()), R.style.AppTheme)
        val chart = BarChart(context)
        MyChart.setupBarChart(chart, listOf("1403/01/01"), listOf(listOf(BarEntry(0f, 1f)), listOf(BarEntry(0f, 2f))), null, null, showValue = true)
        val background = MaterialColors.getColor(context, android.R.attr.colorBackground, 0)
        val colors = listOf(chart.xAxis, chart.axisLeft, chart.axisRight).map { it.textColor } + chart.data.dataSets.map { it.valueTextColor }
        assertTrue(colors.map(Integer::toHexString).toString(), colors.all { ColorUtils.calculateContrast(it, background) >= 3.0 })
    }

    /** [context] in the dark theme's configuration, with no night mode left set for the tests after. */
    private fun night(context: Context): Context = context.createConfigurationContext(
        Configuration(context.resources.configuration).apply { uiMode = Configuration.UI_MODE_NIGHT_YES or (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) })
}

/** The texts [render] draws on the laid-out chart, each with the corners (x0, y0, … x3, y3, in the chart's pixels) of its box, as the canvas turns it. */
internal fun drawnBoxes(chart: View, render: (Canvas) -> Unit): List<Pair<String, FloatArray>> {
    layOut(chart.rootView)
    chart.draw(Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)))
    val boxes = ArrayList<Pair<String, FloatArray>>()
    render(object : Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)) {
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            val bounds = Rect().also { paint.getTextBounds(text, 0, text.length, it) }
            val width = paint.measureText(text)
            val left = x - width * (if (paint.textAlign == Paint.Align.CENTER) 0.5f else if (paint.textAlign == Paint.Align.RIGHT) 1f else 0f)
            val right = left + width
            boxes += text to floatArrayOf(left, y + bounds.top, right, y + bounds.top, right, y + bounds.bottom, left, y + bounds.bottom)
                .also { @Suppress("DEPRECATION") matrix.mapPoints(it) }
        }
    })
    return boxes
}

/** The corners of each x label's text box (drawnBoxes). */
internal fun xLabels(chart: LineChart): List<FloatArray> = drawnBoxes(chart) { chart.rendererXAxis.renderAxisLabels(it) }.map { it.second }

/** The texts [render] draws on the laid-out chart, each with the box around its corners (drawnBoxes). */
internal fun drawnTexts(chart: View, render: (Canvas) -> Unit): List<Pair<String, RectF>> = drawnBoxes(chart, render).map { (text, c) ->
    text to RectF(minOf(c[0], c[6]), minOf(c[1], c[3]), maxOf(c[2], c[4]), maxOf(c[5], c[7]))
}

/** No two of the texts' boxes overlap. */
internal fun standApart(texts: List<Pair<String, RectF>>) =
    texts.indices.all { i -> (i + 1 until texts.size).all { !RectF.intersects(texts[i].second, texts[it].second) } }

internal fun inside(box: FloatArray, chart: View) =
    (0 until 4).all { box[2 * it] >= 0f && box[2 * it] <= chart.width && box[2 * it + 1] >= 0f && box[2 * it + 1] <= chart.height }

/** Two boxes lie apart when one side's line of either parts them (their shadows on its normal don't overlap). */
internal fun apart(a: FloatArray, b: FloatArray) = listOf(a, b).any { q ->
    (0 until 4).any { i ->
        val nx = q[(2 * i + 3) % 8] - q[2 * i + 1]
        val ny = q[2 * i] - q[(2 * i + 2) % 8]
        val pa = (0 until 4).map { a[2 * it] * nx + a[2 * it + 1] * ny }
        val pb = (0 until 4).map { b[2 * it] * nx + b[2 * it + 1] * ny }
        pa.max() <= pb.min() || pb.max() <= pa.min()
    }
}
