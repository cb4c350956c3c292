package ir.lorritor.bourse.ui

import ir.jalrorio.DrawableChart
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ir.lorritor.bourse.AppServerRule
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.ui.instrument.CompareIndInsActivity
import ir.lorritor.bourse.ui.instrument.InstrumentFragment
import ir.lorritor.bourse.ui.instrument.MarketDepthSheet
import ir.lorritor.bourse.assertDatesStandApart
import ir.lorritor.bourse.rows
import ir.lorritor.bourse.shownFragment
import ir.lorritor.bourse.touch
import ir.lorritor.bourse.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import stubs.server.Store
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date

/** The instrument screen's sheets and the screens beside it, opened as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class InstrumentSheetsJobsTest {
    @get:Rule val app = AppServerRule()
    private lateinit var main: MainActivity
    private lateinit var user: Store.User

    @Before
    fun registered() {
        MarketDepthSheet.sheet = null
        MarketDepthSheet.sheetView = null
        AppState.watchlist.clear()
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
            .edit().putString("device_id", "p09-device").apply()
        user = app.server.store.register("p09-device", "test", "", null)
        user.phone_number = "09120000000"
    }

    private fun member() {
        user.membership = Date(System.currentTimeMillis() + 86_400_000)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun shown(): Fragment =
        shownFragment(main)

    private fun destination() = Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination!!.id

    private fun launch() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
    }

    /** Opens فولاد as the app's lists do (navigation_instrument with id and title). */
    private fun instrument(): InstrumentFragment {
        launch()
        Navigation.findNavController(main, R.id.nav_host_fragment)
            .navigate(R.id.navigation_instrument, bundleOf("id" to "IRO1FOLD0001", "title" to "فولاد"))
        idle()
        val f = shown() as InstrumentFragment
        waitFor { f.instrument != null }
        return f
    }

    /** The home tab's dollar-value button shows the market's value in dollars to a member, by market too. */
    @Test
    fun dollarValueOfTheMarket() {
        member()
        launch()
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_home
        idle()
        shown().onOptionsItemSelected(RoboMenuItem(R.id.action_dollar_value))
        idle()
        val v = shown().requireView()
        waitFor { v.findViewById<View>(R.id.scroll_content).visibility == View.VISIBLE }
        assertTrue(v.findViewById<TextView>(R.id.txt_summary_title).text.startsWith("ارزش بازار کل"))
        assertTrue(v.findViewById<TextView>(R.id.txt_usd).text.isNotBlank())
        // The summary's market rows (weighted widths) have width and show their values.
        val markets = v.findViewById<android.view.ViewGroup>(R.id.linear_markets)
        waitFor { markets.childCount > 0 && markets.getChildAt(0).width > 0 }
        for (i in 0 until markets.childCount) {
            val value = (markets.getChildAt(i) as android.view.ViewGroup).getChildAt(1) as TextView
            assertTrue(markets.getChildAt(i).width > 0 && value.width > 0 && value.text.isNotBlank())
        }
    }

    /** The day's individual/institutional trades, and the queue in the market-depth sheet. */
    @Test
    fun indInsTradesAndMarketDepth() {
        val f = instrument()
        assertEquals("2,300", f.binding.includeInd.txtBuyCountIndIns.text.toString())
        assertEquals("6", f.binding.includeIns.txtSellCountIndIns.text.toString())
        assertEquals("2,305", f.binding.txtBuyCountSum.text.toString())
        f.binding.txtBuySellTableMore.performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        // Three buy levels against two sell levels: three rows.
        assertEquals(3, rows(sheet.findViewById(R.id.recycler_buy_sell)))
        sheet.dismiss()
    }

    /** A vote for tomorrow is counted once; the buttons stay off after it, a second vote is refused. */
    @Test
    fun predictTomorrow() {
        val f = instrument()
        val b = f.binding.includeInstrumentBullishBearish
        assertTrue(b.btnPredictBullish.isEnabled)
        b.btnPredictBullish.performClick()
        waitFor { b.groupResult.visibility == View.VISIBLE }
        assertEquals("1", b.txtBullishCount.text.toString())
        assertEquals("%100", b.txtBullishPercent.text.toString())
        assertFalse(b.btnPredictBearish.isEnabled)
        val again = URL(app.server.url() + "/v2/stock/dayinfo/predict?i=IRO1FOLD0001&v=-1").openConnection() as HttpURLConnection
        again.setRequestProperty("Authorization", "Bearer " + user.token)
        val answer = again.inputStream.use { String(it.readAllBytes()) }
        assertTrue(answer, answer.contains("\"result\":false") && answer.contains("\"bullish\":1,\"bearish\":0"))
    }

    /** The technical sheet shows a non-member the limit (purchase: membership), a member the divergences. */
    @Test
    fun technicalSheetForMembersOnly() {
        val f = instrument()
        f.binding.includeInstrumentSignals.txtHeaderTechnical.performClick()
        var sheet = ShadowDialog.getLatestDialog()
        waitFor { sheet.findViewById<View>(R.id.limit).visibility == View.VISIBLE }
        sheet.findViewById<View>(R.id.btn_purchase).performClick()
        idle()
        assertEquals(R.id.navigation_membership, destination())

        member()
        Navigation.findNavController(main, R.id.nav_host_fragment).popBackStack()
        idle()
        f.binding.includeInstrumentSignals.txtHeaderTechnical.performClick()
        sheet = ShadowDialog.getLatestDialog()
        waitFor { sheet.findViewById<View>(R.id.group_technical).visibility == View.VISIBLE }
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.limit).visibility)
        // فولاد closed higher on lower volume: a divergence of the volume is seen; RSI needs more bars.
        assertTrue(sheet.findViewById<TextView>(R.id.txt_volume).text.startsWith("مشاهده "))
        assertEquals("عدم مشاهده واگرایی", sheet.findViewById<TextView>(R.id.txt_rsi).text.toString())
        sheet.dismiss()
    }

    /** An alarm set from the instrument's alarms sheet is listed in my signals. */
    @Test
    fun alarmSetOnTheInstrumentIsListedInMySignals() {
        val f = instrument()
        f.onOptionsItemSelected(RoboMenuItem(R.id.action_signal))
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        waitFor { sheet.findViewById<View>(R.id.txt_empty).visibility == View.VISIBLE }
        sheet.findViewById<View>(R.id.txt_new).performClick()
        idle()
        val form = shown().requireView()
        assertEquals("فولاد", form.findViewById<TextView>(R.id.txt_instrument).text.toString())
        val kinds = form.findViewById<android.widget.Spinner>(R.id.spinner_indicator_type)
        waitFor { (kinds.adapter?.count ?: 0) > 0 }
        form.findViewById<TextView>(R.id.edit_value).text = "6000"
        form.findViewById<View>(R.id.btn_create_signal).performClick()
        waitFor { destination() == R.id.navigation_instrument }
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_my_signals
        idle()
        val list = shown().requireView().findViewById<RecyclerView>(R.id.recycler_my_signals)
        waitFor {
            rows(list)
            (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.txt_name)?.text == "فولاد" }
        }
    }

    /** The individual-against-institutional button opens the buyer-power charts, for members only. */
    @Test
    fun compareIndividualAndInstitutional() {
        instrument().binding.btnCompareIndIns.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CompareIndInsActivity::class.java.name, intent.component!!.className)
        var screen = Robolectric.buildActivity(CompareIndInsActivity::class.java, intent).setup().get()
        waitFor { screen.findViewById<View>(R.id.limit).visibility == View.VISIBLE }
        // The purchase opens the membership screen in the main navigation.
        screen.findViewById<View>(R.id.btn_purchase).performClick()
        assertEquals(R.id.navigation_membership, destinationOf(shadowOf(screen).nextStartedActivity))
        member()
        screen = Robolectric.buildActivity(CompareIndInsActivity::class.java, intent).setup().get()
        val bars = screen.findViewById<com.github.mikephil.charting.charts.BarChart>(R.id.chart_ind)
        waitFor { (bars.data?.entryCount ?: 0) > 0 }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.limit).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.txt_no_ressup).visibility)
    }

    /** A guest opening the compare page is sent to register from it, and the compare page closes. */
    @Test
    fun compareSendsAGuestToRegister() {
        user.phone_number = null
        instrument().binding.btnCompareIndIns.performClick()
        val screen = Robolectric.buildActivity(CompareIndInsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { screen.isFinishing }
        assertEquals(R.id.navigation_register, destinationOf(shadowOf(screen).nextStartedActivity))
    }

    /**
     * The compare page's top chart and the shareholders' history chart draw dates that stand apart, as
     * the res/sup chart does. The compare page scrolls to its three bar charts, each tall enough to
     * read, their dates and values apart. Each of its periods («۲ سال» … «۱ ماه») reads on one line, whole.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // real text widths
    fun compareAndShareholdersChartsDrawTheirDatesApart() {
        member()
        user.membership_type = 3
        // A returning user: no drawer tip over the page, so touches reach it.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit().putBoolean("showcase_faq", true).apply()
        val apart = { chart: com.github.mikephil.charting.charts.CombinedChart -> waitFor { chart.data != null }; assertDatesStandApart(chart) }
        // Each period whole, in one line.
        val whole = { periods: ViewGroup ->
            val cut = (0 until periods.childCount).map { periods.getChildAt(it) as TextView }.filter {
                it.layout.lineCount != 1 || it.layout.getEllipsisCount(0) > 0 || it.layout.height > it.height - it.totalPaddingTop - it.totalPaddingBottom }
            assertTrue(cut.joinToString { "${it.text}: ${it.layout.lineCount} lines in ${it.width}x${it.height} px" }, cut.isEmpty())
        }
        val f = instrument()
        f.binding.btnCompareIndIns.performClick()
        val screen = Robolectric.buildActivity(CompareIndInsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        apart(screen.findViewById(R.id.chart))
        whole(screen.findViewById(R.id.segmented_time))
        for (id in listOf(R.id.chart_ind, R.id.chart_ins, R.id.chart_power)) {
            val bars = screen.findViewById<com.github.mikephil.charting.charts.BarChart>(id)
            val dates = drawnTexts(bars) { bars.rendererXAxis.renderAxisLabels(it) }
            val yLabels = drawnTexts(bars) { bars.rendererLeftYAxis.renderAxisLabels(it); bars.rendererRightYAxis.renderAxisLabels(it) }
            val texts = dates + drawnTexts(bars) { bars.renderer.drawValues(it) } + yLabels
            // The dates stand clear of the y labels also where the axis ends on its top label (as «200» did), at the bars' top.
            val raised = yLabels.map { (text, box) -> text to android.graphics.RectF(box).apply { offset(0f, bars.viewPortHandler.imageRect.top - bottom) } }
            assertTrue("${bars.height} $texts $raised", bars.height >= 120 * bars.resources.displayMetrics.density && dates.size > 1
                && dates.all { it.first.matches(Regex("""\d{4}/\d{2}/\d{2}""")) } && standApart(texts)
                && dates.none { date -> raised.any { android.graphics.RectF.intersects(date.second, it.second) } })
            // Each set's largest bar in its full colour, the others lighter.
            val bitmap = android.graphics.Bitmap.createBitmap(bars.width, bars.height, android.graphics.Bitmap.Config.ARGB_8888)
            bars.draw(android.graphics.Canvas(bitmap))
            for (set in bars.data.dataSets) {
                val entries = (0 until set.entryCount).map { set.getEntryForIndex(it) }
                val drawn = entries.map { bars.getPixelForValues(it.x, it.y / 2, set.axisDependency) }.map { bitmap.getPixel(it.x.toInt(), it.y.toInt()) }
                assertTrue(drawn.map(Integer::toHexString).toString(), entries.indexOf(entries.maxBy { it.y }).let { drawn[it] == set.getColor(it) } && drawn.toSet().size > 1)
            }
        }
        val power = screen.findViewById<View>(R.id.chart_power)
        val page = generateSequence(power.parent) { it.parent }.filterIsInstance<androidx.core.widget.NestedScrollView>().first()
        page.scrollTo(0, page.getChildAt(0).height)
        assertTrue(android.graphics.Rect().let { power.getGlobalVisibleRect(it) && it.height() == power.height })
        f.binding.btnShareholdersHistory.performClick()
        idle()
        row(shown().requireView().findViewById(R.id.recycler_shareholders_history), R.id.txt_name, "شرکت سرمایه گذاری امید")
        shown().requireView().findViewById<View>(R.id.txt_show_chart).performClick()
        idle()
        val history = shown().requireView()
        val chart = history.findViewById<com.github.mikephil.charting.charts.CombinedChart>(R.id.chart)
        apart(chart)
        val periods = history.findViewById<ViewGroup>(R.id.segmented_time)
        whole(periods)
        // A touch on each period draws the chart again for it.
        for (k in 0 until periods.childCount) {
            val drawn = chart.data
            touch(periods.getChildAt(k))
            assertTrue("${(periods.getChildAt(k) as TextView).text}", chart.data !== drawn)
        }
    }

    /** The instrument's star adds it to the default watchlist: the server keeps it, the group counts it. */
    @Test
    fun starAddsTheInstrumentToTheWatchlist() {
        instrument().onOptionsItemSelected(RoboMenuItem(R.id.action_star))
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        val group = row(sheet.findViewById(R.id.recycler_watcher_group_select), R.id.txt_count, "(0)")
        group.findViewById<View>(R.id.container).performClick()
        val list = sheet.findViewById<RecyclerView>(R.id.recycler_watcher_group_select)
        row(list, R.id.txt_count, "(1)")
        val saved = URL(app.server.url() + "/v2/watcher").openConnection().apply {
            setRequestProperty("Authorization", "Bearer " + user.token)
        }.getInputStream().use { String(it.readAllBytes()) }
        assertTrue(saved, saved.contains("IRO1FOLD0001"))
        sheet.dismiss()
    }

    /** The list's row whose [id] text is [text], once the list shows it. */
    /** The indicator chart of فولاد for a member, with the app started. */
    private fun indicatorScreen(): IndicatorActivity {
        member()
        launch()
        val intent = Intent(main, IndicatorActivity::class.java).putExtra("id", "IRO1FOLD0001").putExtra("title", "فولاد")
        return Robolectric.buildActivity(IndicatorActivity::class.java, intent).setup().get()
    }

    private fun row(list: RecyclerView, id: Int, text: String): View {
        var found: View? = null
        waitFor {
            rows(list)
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(id)?.text == text }
            found != null
        }
        return found!!
    }

    /** Opens the instrument's shareholders, then the holder's page, as the instrument's button and the list's row do. */
    private fun holder(): View {
        instrument().binding.btnShareholders.performClick()
        idle()
        row(shown().requireView().findViewById(R.id.recycler_shareholders), R.id.txt_name, "شرکت سرمایه گذاری امید").performClick()
        idle()
        val info = shown().requireView()
        row(info.findViewById(R.id.recycler_shareholders_info), R.id.txt_name, "خودرو")
        return info
    }

    /** The instrument's major holders, a holder's instruments and, for a silver member, its history. */
    @Test
    fun shareholdersAndAHoldersHistory() {
        member()
        user.membership_type = 2
        holder().findViewById<View>(R.id.txt_show_history).performClick()
        idle()
        assertEquals(R.id.navigation_shareholders_info_history, destination())
        // One change: the holder's فولاد shares rose on the seed's eighth day.
        val history = shown().requireView().findViewById<RecyclerView>(R.id.recycler_shareholders_history)
        waitFor { rows(history) == 1 }
        // The row opens its instrument, which it knows by name only.
        history.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val page = shown() as InstrumentFragment
        waitFor { page.instrument != null }
    }

    /** The instrument's changes of major holdings, newest first. */
    @Test
    fun shareholdersHistoryOfTheInstrument() {
        instrument().binding.btnShareholdersHistory.performClick()
        idle()
        val list = shown().requireView().findViewById<RecyclerView>(R.id.recycler_shareholders_history)
        // Two changes in the seed: صندوق بازنشستگی کشوری sold on the sixth day, امید bought on the eighth.
        row(list, R.id.txt_name, "شرکت سرمایه گذاری امید")
        assertEquals(2, rows(list))
    }

    /** When the changes of major holdings fail to load, their filter settings still open, offering every holder. */
    @Test
    fun shareholdersHistoryFilterOpensAfterAFailedLoad() {
        app.server.route("GET", "v2/shareholders/history") { throw IllegalStateException("down") }
        instrument().binding.btnShareholdersHistory.performClick()
        idle()
        val view = shown().requireView()
        waitFor { view.findViewById<View>(R.id.error).visibility == View.VISIBLE }
        view.findViewById<View>(R.id.txt_filter_settings).performClick()
        assertEquals(1, ShadowDialog.getLatestDialog().findViewById<android.widget.Spinner>(R.id.spinner_name).adapter.count)
    }

    /** A holder's history is for silver and gold members: a bronze one is sent to the membership page. */
    @Test
    fun holdersHistoryNeedsSilverOrGold() {
        member()
        holder().findViewById<View>(R.id.txt_show_history).performClick()
        idle()
        assertEquals(R.id.navigation_membership, destination())
    }

    /** The screen that MainActivity, started with [intent] (a deep link into its navigation), shows. */
    private fun destinationOf(intent: Intent): Int {
        val next = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        return Navigation.findNavController(next, R.id.nav_host_fragment).currentDestination!!.id
    }

    /** On the full-screen res/sup chart (ChartActivity) a non-member's purchase opens the membership screen. */
    @Test
    fun fullScreenResSupPurchaseOpensTheMembership() {
        launch()
        Navigation.findNavController(main, R.id.nav_host_fragment)
            .navigate(R.id.navigation_ressup, bundleOf("id" to "IRO1FOLD0001", "title" to "فولاد"))
        idle()
        shown().onOptionsItemSelected(RoboMenuItem(R.id.action_fullscreen))
        val chart = Robolectric.buildActivity(ChartActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { chart.findViewById<View>(R.id.loading).visibility == View.GONE }
        assertEquals(View.VISIBLE, chart.findViewById<View>(R.id.limit).visibility)
        chart.findViewById<View>(R.id.btn_purchase).performClick()
        assertEquals(R.id.navigation_membership, destinationOf(shadowOf(chart).nextStartedActivity))
    }

    /** The indicator chart (IndicatorActivity) opens an indicator's and the chart's settings, and draws a line. */
    @Test
    fun indicatorChartSettingsAndDrawing() {
        val screen = indicatorScreen()
        screen.findViewById<View>(R.id.btn_settings_rsi).performClick()
        assertEquals("تنظیمات RSI", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txt_title).text.toString())
        screen.findViewById<View>(R.id.btn_settings_chart).performClick()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.spinner_time) != null)
        screen.findViewById<View>(R.id.btn_line).performClick()
        assertEquals(1, screen.findViewById<DrawableChart>(R.id.chart).drawings.size)
    }

    /** An indicator's settings confirmed with a cleared field stay open, and the app goes on. */
    @Test
    fun indicatorSettingsWithAClearedFieldStayOpen() {
        val screen = indicatorScreen()
        screen.findViewById<View>(R.id.btn_settings_rsi).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        (ir.lorritor.bourse.views(dialog.findViewById(R.id.table_settings)).first { it is android.widget.EditText } as TextView).text = ""
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(dialog.isShowing)
    }

    /** A gold member's shareholders-history chart is drawn with no limit panel over it. */
    @Test
    fun shareholdersHistoryChartForAGoldMember() {
        member()
        user.membership_type = 3
        instrument().binding.btnShareholdersHistory.performClick()
        idle()
        row(shown().requireView().findViewById(R.id.recycler_shareholders_history), R.id.txt_name, "شرکت سرمایه گذاری امید")
        shown().requireView().findViewById<View>(R.id.txt_show_chart).performClick()
        idle()
        val chart = shown().requireView()
        waitFor { chart.findViewById<com.github.mikephil.charting.charts.CombinedChart>(R.id.chart).data != null }
        assertEquals(View.GONE, chart.findViewById<View>(R.id.limit).visibility)
    }
}
