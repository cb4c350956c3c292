package ir.lorritor.bourse.ui

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.color.MaterialColors
import ir.lorritor.bourse.AppServerRule
import ir.lorritor.bourse.serverCall
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.contrast
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SegmentedComponent
import ir.lorritor.bourse.draw
import ir.lorritor.bourse.fingers
import ir.lorritor.bourse.rows
import ir.lorritor.bourse.shownFragment
import ir.lorritor.bourse.ui.filtermodel.FilterModelFragment
import ir.lorritor.bourse.ui.filtermodel.FilterModelStoreFragment
import ir.lorritor.bourse.calls.ApiCallbacks.GeneralSignalType
import ir.lorritor.bourse.ui.social.SocialProfileFragment
import ir.lorritor.bourse.ui.user.CreditFragment
import ir.lorritor.bourse.touch
import ir.lorritor.bourse.waitFor
import ir.lorritor.bourse.ui.strategy.StrategyFragment
import ir.prirarel.ViewHolder
import ir.prirarel.XChartView
import ir.tapsell.plus.YAxis
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import stubs.server.Store

/** Faults seen on the bourse screens (a slider, tables, tabs, destinations, a report, live counts), each through its job. */
@RunWith(RobolectricTestRunner::class)
class ScreenFaultsJobsTest {
    @get:Rule val app = AppServerRule()
    private lateinit var user: Store.User
    private lateinit var main: MainActivity

    @Before
    fun registered() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
            .edit().putString("device_id", "p36-device").putBoolean("filter_agreement", true).putBoolean("strategy_agreement", true).apply()
        user = app.server.store.register("p36-device", "test", "", null)
        user.phone_number = "09120000036"
        AppState.adCallback = null
    }

    /** The tests in the dark theme (the system's, followed) leave the day's for the next. */
    @After
    fun day() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

    /** Sends a call as the user (a POST when it has a body), returns the answer. */
    private fun call(path: String, body: String? = null, as_: Store.User = user): String =
        serverCall(app.server, path, body, as_.token)

    private fun field(json: String, name: String) = Regex("\"$name\":\"?([^\",}]+)").find(json)!!.groupValues[1]

    private fun start(): MainActivity {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        return main
    }

    private fun open(destination: Int, args: Bundle? = null): Fragment {
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(destination, args)
        shadowOf(Looper.getMainLooper()).idle()
        return shownFragment(main)
    }

    /** The general signals list of the type, opened as its start-tab card opens it. */
    private fun signals(type: GeneralSignalType): View = open(R.id.navigation_general_signals, Bundle().apply {
        putSerializable("type", type); putString("title", type.title)
    }).requireView()

    private fun shown(): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        return shownFragment(main)
    }

    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    /** Another user's share (of a filter model or a strategy, above 3000) at the price in toman; its code. */
    private fun sellersShare(kind: String, price: Int): Pair<Store.User, String> {
        val seller = app.server.store.register("seller-device", "seller", "", null)
        val above = """{"type":{"type":0,"priceType":0,"p1":0,"p2":0,"p3":0,"p4":0},"condition":{"type":0,"value1":3000,"value2":0},"time":0,"shift":0}"""
        val model = if (kind == "filtermodel") """{"name":"فروشی","filters":[$above],"share":false,"price":0,"hide_conditions":false,"exp":""}"""
        else """{"name":"فروشی","buy_filters":[$above],"sell_filters":[],"share":false,"price":0,"hide_conditions":false,"buy_exp":"","sell_exp":""}"""
        val id = field(call("v2/$kind", model, seller), "id")
        return seller to field(call("v2/$kind/share/code", "id=$id&def=&p=$price&hc=false&un=seller", seller), "share_code")
    }

    /** The chart settings sheet draws its height slider (at the chart's height) without throwing. */
    @Test
    fun theChartSettingsSheetDraws() {
        start()
        val intent = Intent(main, XChartActivity::class.java).putExtra("id", "IRO1FOLD0001").putExtra("_id", "IRO1FOLD0001").putExtra("title", "فولاد")
        val chart = Robolectric.buildActivity(XChartActivity::class.java, intent).setup().get()
        waitFor { chart.chartView.priceData.bars.size > 0 }
        chart.findViewById<View>(R.id.imgSettings).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        draw(ShadowDialog.getLatestDialog().window!!.decorView, "chart-settings")
    }

    /** «+» → «ابزار رسم» sets the sheet's first row, «خط», «کانال» and «متن», apart: a space at least between words. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDrawingSheetsFirstRowStandsApart() {
        start()
        val intent = Intent(main, XChartActivity::class.java).putExtra("id", "IRO1FOLD0001").putExtra("_id", "IRO1FOLD0001").putExtra("title", "فولاد")
        val chart = Robolectric.buildActivity(XChartActivity::class.java, intent).setup().get()
        waitFor { chart.chartView.priceData.bars.size > 0 }
        touch(chart.findViewById(R.id.imgAdd))
        touch(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_draw_line).findViewById(R.id.container))
        val sheet = ShadowDialog.getLatestDialog()
        ir.lorritor.bourse.layOut(sheet.window!!.decorView)
        val words = listOf(R.id.btn_line, R.id.btn_channel, R.id.btn_text).map {
            val title = sheet.findViewById<View>(it).findViewById<TextView>(R.id.txt_title)
            val x = IntArray(2).also { at -> title.getLocationInWindow(at) }[0] + title.totalPaddingLeft
            Triple(title.text, x + title.layout.getLineLeft(0), x + title.layout.getLineRight(0))
        }.sortedBy { it.second }
        val space = sheet.findViewById<View>(R.id.btn_line).findViewById<TextView>(R.id.txt_title).paint.measureText(" ")
        assertTrue(words.toString(), words.zipWithNext().all { (a, b) -> b.second - a.third >= space })
    }

    /**
     * A touch on the time-frame control opens its sheet, and «هفتگی» redraws the day candles as week ones,
     * each at least as wide as a day's candle was, with their dates apart.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths
    fun theTimeFrameControlTurnsTheCandlesWeekly() {
        start()
        val intent = Intent(main, XChartActivity::class.java).putExtra("id", "IRO1FOLD0001").putExtra("_id", "IRO1FOLD0001").putExtra("title", "فولاد")
        val chart = Robolectric.buildActivity(XChartActivity::class.java, intent).setup().get().chartView
        waitFor { chart.priceData.bars.size > 0 && chart.isSaveable }
        val days = chart.priceData.bars.size
        val slot = { chart.mainChart.let { it.getPixelForValues(1f, 0f, YAxis.AxisDependency.RIGHT).x - it.getPixelForValues(0f, 0f, YAxis.AxisDependency.RIGHT).x } }
        val day = slot()
        touch(chart.rootView.findViewById(R.id.txtTimeFrame))
        touch(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_weekly).findViewById(R.id.container))
        waitFor { chart.priceData.bars.size in 1 until days }
        val weeks = (0 until chart.priceData.bars.size).map { chart.priceData.getBar(it).time / (7 * 86400) } // Thursday to Wednesday (UTC)
        assertEquals(weeks.distinct(), weeks)
        assertTrue("${slot()} px a week, $day px a day", slot() >= day)
        val time = (chart.viewHolders["TIME"] as ViewHolder).chart
        val dates = drawnTexts(time) { time.rendererXAxis.renderAxisLabels(it) }.filter { it.first.isNotBlank() }
        assertTrue(dates.toString(), dates.size > 1 && standApart(dates))
    }

    /**
     * The chart's panes (price, time and the others) each show x from [lowest] to lowest + [range] across the price pane's plot,
     * so the dates stand under their own candles, and the time pane's dates stand apart.
     */
    private fun assertPanesShow(chart: XChartView, lowest: Float, range: Float) {
        val plot = chart.mainChart.viewPortHandler.imageRect
        for ((name, pane) in listOf("price" to chart.mainChart) + chart.viewHolders.keys.map { "$it" to (chart.viewHolders[it] as ViewHolder).chart }) {
            val ends = listOf(lowest, lowest + range).map { pane.getPixelForValues(it, 0f, YAxis.AxisDependency.RIGHT).x.toFloat() }
            assertTrue("$name pane: $lowest..${lowest + range} at $ends, plot $plot", Math.abs(ends[0] - plot.left) < 1 && Math.abs(ends[1] - plot.right) < 1)
        }
        val time = (chart.viewHolders["TIME"] as ViewHolder).chart
        val dates = drawnTexts(time) { time.rendererXAxis.renderAxisLabels(it) }.filter { it.first.isNotBlank() }
        assertTrue(dates.toString(), dates.size > 1 && standApart(dates))
    }

    /**
     * A currency with two days of history opens its advanced chart with the two candles across the plot, their dates apart,
     * and «+» → «اندیکاتور» → «حجم» leaves them so.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths
    fun twoDaysSpreadOnTheChartsFirstLoad() {
        val currencies = stubs.server.HubStreamRoutes::class.java.getDeclaredField("currencies").apply { isAccessible = true }.get(app.server.hub)
        val usd = (currencies as com.google.gson.JsonArray).map { it.asJsonObject }.first { it["id"].asString == "usd" }
        for (key in listOf("close", "open", "low", "high", "volume")) usd.getAsJsonArray(key).let { while (it.size() > 2) it.remove(0) }
        start()
        val list = (open(R.id.navigation_currency) as CurrencyFragment).binding.recyclerCurrency
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        ir.lorritor.bourse.layOut(main.window.decorView)
        touch(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.btn_advanced_chart))
        val chart = Robolectric.buildActivity(XChartActivity::class.java, shadowOf(main).nextStartedActivity).setup().get().chartView
        waitFor { chart.priceData.bars.size == 2 && chart.isSaveable }
        ir.lorritor.bourse.layOut(chart.rootView)
        assertPanesShow(chart, -0.5f, 2.5f)
        touch(chart.rootView.findViewById(R.id.imgAdd))
        for (button in listOf(R.id.btn_indicator, R.id.btn_volume)) touch(ShadowDialog.getLatestDialog().findViewById<View>(button).findViewById(R.id.container))
        assertPanesShow(chart, -0.5f, 2.5f)
    }

    /**
     * 800 days open on the last 150 slots from 130 bars before the end, on every pane, and a drag moves the panes
     * together; a tap, a double tap and a pinch reach the chart's gesture listener.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths
    fun manyDaysOpenOnTheLastOnEveryPane() {
        ir.lorritor.bourse.giveDays(app.server.store.instrument("IRO1FOLD0001"), 800)
        start()
        val intent = Intent(main, XChartActivity::class.java).putExtra("id", "IRO1FOLD0001").putExtra("_id", "IRO1FOLD0001").putExtra("title", "فولاد")
        val chart = Robolectric.buildActivity(XChartActivity::class.java, intent).setup().get().chartView
        waitFor { chart.priceData.bars.size > 150 && chart.isSaveable }
        ir.lorritor.bourse.layOut(chart.rootView)
        assertPanesShow(chart, chart.priceData.bars.size - 130f, 150f)
        val price = chart.mainChart
        val y = price.viewPortHandler.imageRect.centerY()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 200f))
            MotionEvent.obtain(0, 0, action, x, y, 0).let { price.dispatchTouchEvent(it); it.recycle() }
        assertTrue(price.lowestVisibleX.toString(), price.lowestVisibleX < chart.priceData.bars.size - 140)
        assertPanesShow(chart, price.lowestVisibleX, 150f)
        // Dragged to the first bars and tapped, the older bars load under the same view
        val first = chart.priceData.getBar(0).time
        fingers(price, MotionEvent.ACTION_DOWN, 0L, 10f)
        fingers(price, MotionEvent.ACTION_MOVE, 0L, 10f + price.viewPortHandler.imageWidth * 10)
        fingers(price, MotionEvent.ACTION_UP, 0L, 10f + price.viewPortHandler.imageWidth * 10)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) fingers(price, action, 1000L, 100f)
        waitFor { chart.priceData.bars.size > 400 }
        assertEquals(first, chart.priceData.getBar(Math.round(price.lowestVisibleX + 0.5f)).time)
        // a double tap sets every pane's range back (the load fixed it at the window), then two fingers drawn apart halve it
        val mid = price.viewPortHandler.imageRect.centerX()
        for (time in listOf(3000L, 3100L)) for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) fingers(price, action, time, mid)
        fingers(price, MotionEvent.ACTION_DOWN, 5000L, mid - 40f)
        fingers(price, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 5000L, mid - 40f, mid + 40f)
        fingers(price, MotionEvent.ACTION_MOVE, 5016L, mid - 80f, mid + 80f)
        assertPanesShow(chart, price.lowestVisibleX, 75f)
    }

    /** The warrants table has the screen's width and names the warrants (and their instrument screen) by their names. */
    @Test
    fun warrantsShowTheirNames() {
        start()
        val f = open(R.id.navigation_warrant) as WarrantFragment
        val names = f.binding.tableSortableWarrant.getBinding().tableWarrant2
        waitFor { names.childCount == 2 }
        ir.lorritor.bourse.layOut(main.window.decorView)
        assertTrue(f.binding.tableSortableWarrant.width > 0)
        assertEquals(setOf("فولادح", "خودروح"), (0 until 2).flatMap { texts(names.getChildAt(it)) }.toSet())
        names.getChildAt(0).performClick()
        assertEquals(texts(names.getChildAt(0)).first(), shown().requireArguments().getString("title"))
    }

    /** The res/sup list has its resistance/support and days tabs; the other tab lists its own instruments. */
    @Test
    fun resSupSignalsHaveTheirTabs() {
        start()
        val view = signals(GeneralSignalType.RESISTANCE_SUPPORT)
        val list = view.findViewById<RecyclerView>(R.id.recycler_general_signals_category)
        val type = view.findViewById<SegmentedComponent>(R.id.segmented_ressup_type)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(6, view.findViewById<SegmentedComponent>(R.id.segmented_ressup_days).childCount)
        val resistance = (type.getChildAt(0) as TextView).text.toString()
        assertTrue(resistance, resistance.startsWith("مقاومت ("))
        type.getChildAt(0).performClick()
        waitFor { rows(list) == resistance.filter { it.isDigit() }.toInt() }
    }

    /** A pulled refresh of the res/sup list shows the server's new answer, not the first load's rows. */
    @Test
    fun resSupSignalsRefreshShowsTheNewAnswer() {
        start()
        val view = signals(GeneralSignalType.RESISTANCE_SUPPORT)
        val list = view.findViewById<RecyclerView>(R.id.recycler_general_signals_category)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // The server's next answer holds no res/sup rows.
        app.server.route("GET", "v2/signals/general") { mapOf("signals" to emptyList<Any>(), "limit" to 0) }
        ir.lorritor.bourse.ui.signal.GeneralSignalsFragment.onRefreshSignals(shown() as ir.lorritor.bourse.ui.signal.GeneralSignalsFragment)
        waitFor { rows(list) == 0 }
    }

    /** The advance run's preset chips show (the empty preset at least). */
    @Test
    fun theAdvanceRunShowsItsPresets() {
        user.membership = java.util.Date(System.currentTimeMillis() + 30L * 86_400_000)
        user.membership_type = 3
        start()
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_filtermodel
        val tabs = shown()
        waitFor { tabs.childFragmentManager.fragments.any { it is FilterModelFragment && it.view != null } }
        val mine = tabs.childFragmentManager.fragments.first { it is FilterModelFragment }.requireView()
        waitFor { mine.findViewById<View>(R.id.loading).visibility == View.GONE }
        mine.findViewById<View>(R.id.fab_run_multiple_filtermodel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_run_multiple_filtermodel_advance).performClick()
        val presets = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_presets)
        waitFor { rows(presets) > 0 && presets.childCount > 0 }
    }

    /** A shared filter dearer than the user's credit offers "add credit", which opens the credit screen for what lacks. */
    @Test
    fun aFilterBeyondTheCreditOpensTheCreditScreen() {
        val (_, code) = sellersShare("filtermodel", 5000)
        start()
        val details = open(R.id.navigation_filtermodel_details, Bundle().apply { putString("code", code) }).requireView()
        waitFor { details.findViewById<TextView>(R.id.txt_name).text.toString() == "فروشی" }
        details.findViewById<View>(R.id.btn_add_filtermodel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        waitFor { details.findViewById<View>(R.id.btn_add_credit).hasOnClickListeners() }
        details.findViewById<View>(R.id.btn_add_credit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        val credit = shown()
        assertTrue(credit is CreditFragment)
        assertEquals(5000, credit.requireArguments().getInt("credit_needed"))
    }

    /** A shared strategy's buy dialog opens its seller's profile, and, beyond the user's credit, the credit screen. */
    @Test
    fun aStrategysBuyDialogOpensTheSellerAndTheCreditScreen() {
        val (seller, code) = sellersShare("strategy", 5000)
        start()
        val details = open(R.id.navigation_strategy_details, Bundle().apply { putString("code", code) }).requireView()
        waitFor { details.findViewById<TextView>(R.id.txt_name).text.toString() == "فروشی" }
        details.findViewById<View>(R.id.btn_add_strategy).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.txt_user_page) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_user_page).performClick()
        assertEquals(seller._id, (shown() as SocialProfileFragment).userId)
        Navigation.findNavController(main, R.id.nav_host_fragment).popBackStack()
        shadowOf(Looper.getMainLooper()).idle()

        details.findViewById<View>(R.id.btn_add_strategy).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.txt_user_page)?.isShown == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        waitFor { dialog.findViewById<View>(R.id.btn_add_credit).hasOnClickListeners() }
        dialog.findViewById<View>(R.id.btn_add_credit).performClick()
        assertEquals(5000, (shown() as CreditFragment).requireArguments().getInt("credit_needed"))
    }

    /** A post's report names its reason (the second one too). */
    @Test
    fun aReportSendsItsReason() {
        val reza = app.server.store.register("reza-device", "reza", "", null)
        call("users/", "username=reza", reza)
        call("users/", "username=sara")
        val id = field(call("posts/", "text=${java.net.URLEncoder.encode("فولاد می‌ریزد", "UTF-8")}&tags=", reza), "id").toInt()
        @Suppress("UNCHECKED_CAST")
        val report = ir.lorritor.bourse.handlerOf(app.server, "POST postreports")
        var reason: String? = null
        app.server.route("POST", "postreports") { r -> reason = r.param("text"); report.handle(r) }
        start()
        val post = open(R.id.navigation_social_post, Bundle().apply { putInt("show_single_post_id", id) }).requireView()
        val list = post.findViewById<RecyclerView>(R.id.recycler_post)
        waitFor { rows(list) == 1 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_more).performClick()
        val menu = shadowOf(main.application).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvCategory)
        rows(menu)
        (0 until menu.childCount).map { menu.getChildAt(it) }.first { texts(it).contains("گزارش") }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView().findViewById<View>(R.id.txt_report_2).performClick()
        waitFor { reason != null }
        assertTrue(reason!!.isNotBlank())
    }

    /** The host's live room counts the viewer who joins; its end summary tells the most viewers and all who came. */
    @Test
    fun theLiveRoomCountsItsViewers() {
        call("users/", "username=sara")
        start()
        waitFor { AppState.adCallback != null }
        val room = open(R.id.navigation_social_live, Bundle().apply {
            putString("username", "sara"); putBoolean("new", true); putInt("created", (System.currentTimeMillis() / 1000).toInt())
        }) as ir.lorritor.bourse.ui.social.SocialLiveFragment
        waitFor { ir.tapsell.plus.ChatChannelManager.getInstance()?.joined == true }
        assertEquals(listOf(View.GONE, View.GONE), listOf(room.binding.txtRoomClosed, room.binding.txtRevokeMic).map { it.visibility })
        // Robolectric's microphone answers at once, with no pause: its sound would flood the channel.
        ir.tapsell.plus.LiveVoiceRecorder.stop()
        val channel = ir.tapsell.plus.ChatChannelManager.getInstance().channelName
        // A viewer's device joins (again until the host's opening has reached the server).
        waitFor { runCatching { call("_hub/member?channel=$channel&client=viewer&action=join", "") }.isSuccess && room.binding.txtView.text.toString() == "1" }
        room.binding.imgClose.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txt_max_user) != null }
        val summary = ShadowDialog.getLatestDialog()
        assertEquals(listOf("1", "1"), listOf(R.id.txt_max_user, R.id.txt_unique_user).map { summary.findViewById<TextView>(it).text.toString() })
    }

    /** The instrument page's change is the day's close against the day before's (34,200 after 35,000). */
    @Test
    fun theInstrumentPageShowsTheDaysChange() {
        val close = app.server.store.instrument("IRO1FOLD0001").getAsJsonArray("close")
        close.set(close.size() - 2, com.google.gson.JsonPrimitive(35000))
        call("_stub/day?id=IRO1FOLD0001&close=34200", "")
        start()
        val f = open(R.id.navigation_instrument, Bundle().apply { putString("id", "IRO1FOLD0001"); putString("title", "فولاد") })
        waitFor { (f as ir.lorritor.bourse.ui.instrument.InstrumentFragment).instrument != null }
        assertEquals("(%-2.29)", f.requireView().findViewById<TextView>(R.id.txt_price_final_percent).text.toString())
    }

    /** An instrument counted among the technical signals (its close crossed above its 5-day mean) is listed in a tab. */
    @Test
    fun aTechnicalSignalIsListed() {
        // خودرو's day before closes below its 5-day mean, its last day above.
        app.server.store.instrument("IRO1KHOD0001").getAsJsonArray("close").set(8, com.google.gson.JsonPrimitive(2290))
        start()
        val view = signals(GeneralSignalType.TECHNICAL)
        val list = view.findViewById<RecyclerView>(R.id.recycler_general_signals_category)
        val tabs = view.findViewById<SegmentedComponent>(R.id.segmented_ressup_type)
        waitFor { list.adapter != null }
        val shown = (0 until 2).first { (tabs.getChildAt(it) as TextView).text.toString().endsWith("(1)") }
        tabs.getChildAt(shown).performClick()
        waitFor { rows(list) == 1 }
        assertEquals("خودرو", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.txt_name).text.toString())
    }

    /** A filter's share code posted in the filters' chat opens the filter's info dialog. */
    @Test
    fun aPostedFilterCodeOpensItsInfo() {
        val (seller, code) = sellersShare("filtermodel", 0)
        call("users/", "username=seller", seller)
        call("posts/", "text=${java.net.URLEncoder.encode("فیلتر من: $code", "UTF-8")}&tags=${java.net.URLEncoder.encode("فیلتر", "UTF-8")}", seller)
        start()
        val room = open(R.id.navigation_chat, Bundle().apply { putString("id", "فیلتر"); putString("title", "فیلتر") }).requireView()
        val list = room.findViewById<RecyclerView>(R.id.recycler_chat)
        waitFor { rows(list) == 1 }
        val link = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.txt_filtermodel_code)
        assertEquals("کد فیلتر: $code", link.text.toString())
        link.performClick()
        // Another dialog may open over it (a first visit's chat name sheet, its answer racing the posts'): any shown one counts.
        waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(R.id.txt_name)?.text?.toString() == "فروشی" } }
    }

    /** My strategies (from the watchlist's strategy sheet) with the strategies route answering 500 show the retry box, and no spinner under it. */
    @Test
    fun aServerErrorOnMyStrategiesLeavesNoSpinnerUnderTheRetryBox() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit().putBoolean("showcase_faq", true).apply()
        start()
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_search_tabs
        val tabs = shown()
        waitFor { tabs.childFragmentManager.fragments.any { it is ir.lorritor.bourse.ui.search.SearchFragment && it.view?.findViewById<View>(R.id.btn_run_strategy)?.isShown == true } }
        touch(tabs.childFragmentManager.fragments.first { it is ir.lorritor.bourse.ui.search.SearchFragment }.requireView().findViewById(R.id.btn_run_strategy))
        val sheet = ShadowDialog.getLatestDialog()
        waitFor { sheet.findViewById<View>(R.id.loading).visibility == View.GONE }
        app.server.route("GET", "v2/strategy") { throw IllegalStateException("down") }
        touch(sheet.findViewById(R.id.txt_my_strategies))
        val strategies = shown()
        waitFor { strategies.childFragmentManager.fragments.any { it is StrategyFragment && it.view != null } }
        val mine = strategies.childFragmentManager.fragments.first { it is StrategyFragment }.requireView()
        waitFor { mine.findViewById<View>(R.id.error).visibility == View.VISIBLE }
        assertEquals(View.GONE, mine.findViewById<View>(R.id.loading).visibility)
    }

    /** A failed load's retry box takes the page's colour only on a share's details, which it covers; on the filter store it hides no heading. */
    @Test
    fun theRetryBoxHidesThePageOnlyOnTheDetails() {
        app.server.route("GET", "v2/filtermodelstore") { StubServer.Status(500, "x") }
        app.server.route("POST", "v2/filtermodel/share/verify") { StubServer.Status(500, "x") }
        start()
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_filtermodel
        val tabs = shown()
        val store = { tabs.childFragmentManager.fragments.firstOrNull { it is FilterModelStoreFragment }?.view?.findViewById<View>(R.id.error) }
        waitFor { store()?.visibility == View.VISIBLE }
        assertEquals(null, store()!!.background)
        val box = open(R.id.navigation_filtermodel_details, Bundle().apply { putString("code", "x") }).requireView().findViewById<View>(R.id.error)
        waitFor { box.visibility == View.VISIBLE }
        assertEquals(MaterialColors.getColor(box, android.R.attr.colorBackground), (box.background as android.graphics.drawable.ColorDrawable).color)
    }

    /** At night the option hub's membership box reads, with no membership and in the trial. */
    @Test
    @Config(qualifiers = "night")
    fun atNightTheOptionHubsMembershipBoxReads() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        start()
        val hub = open(R.id.navigation_option).requireView()
        val status = hub.findViewById<TextView>(R.id.txt_membership_option)
        val box = hub.findViewById<View>(R.id.linear_membership_option)
        waitFor { status.text.toString() == "(فاقد اشتراک مخصوص آپشن)" }
        assertTrue(contrast(status, box) >= 3)
        hub.findViewById<View>(R.id.btn_trial_membership_option).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        waitFor { status.text.startsWith("اشتراک مخصوص آپشن فعال تا") }
        assertTrue(contrast(status, box) >= 3)
    }

    /** At night the membership page's option title reads on the page, and so do the upgrade sheet's choices on their fills. */
    @Test
    @Config(qualifiers = "night")
    fun atNightTheMembershipPageReads() {
        user.membership_type = 1
        user.membership = java.util.Date(System.currentTimeMillis() + 30 * 86_400_000L)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        start()
        val membership = open(R.id.navigation_membership)
        val title = groupTitles(membership).first()
        assertEquals("اشتراک آپشن", title.text.toString())
        assertTrue(onPage(title) >= 3)
        membership.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.action_upgrade))
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.linear_upgrade_gold).performClick()
        for ((choice, fill) in listOf(R.id.radio_upgrade_gold to R.id.linear_upgrade_gold, R.id.radio_upgrade_silver to R.id.linear_upgrade_silver))
            assertTrue(contrast(sheet.findViewById(choice), sheet.findViewById(fill)) >= 3)
    }

    /** On the news page's failed load «تلاش مجدد» stands centred under the long message. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths
    fun theRetryStandsCentredUnderTheNewsMessage() {
        app.server.route("GET", "v2/news") { StubServer.Status(500, "x") }
        start()
        val box = open(R.id.navigation_news).requireView().findViewById<View>(R.id.error)
        waitFor { box.visibility == View.VISIBLE }
        val centre = { view: View -> IntArray(2).also(view::getLocationOnScreen)[0] + view.width / 2 }
        assertTrue(Math.abs(centre(box.findViewById(R.id.txt_error)) - centre(box.findViewById(R.id.btn_retry))) <= 1)
    }

    /** A touch on an upgrade choice's own radio picks that choice alone, and «تایید» upgrades to the last one picked. */
    @Test
    fun aTouchOnAnUpgradeRadioPicksItsChoice() {
        user.membership_type = 1
        user.membership = java.util.Date(System.currentTimeMillis() + 41 * 86_400_000L)
        start()
        open(R.id.navigation_membership).onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.action_upgrade))
        val sheet = ShadowDialog.getLatestDialog()
        shadowOf(Looper.getMainLooper()).idle() // the sheet rises
        for (radio in listOf(R.id.radio_upgrade_gold, R.id.radio_upgrade_silver, R.id.radio_upgrade_gold))
            touch(sheet.findViewById(radio))
        assertTrue(sheet.findViewById<android.widget.RadioButton>(R.id.radio_upgrade_gold).isChecked)
        assertFalse(sheet.findViewById<android.widget.RadioButton>(R.id.radio_upgrade_silver).isChecked)
        touch(sheet.findViewById(R.id.txt_confirm))
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm))
        waitFor { AppState.currentUser!!.membership_type == 3 }
    }

    /** By day the gold and silver group titles read on the membership page. */
    @Test
    fun byDayTheGoldAndSilverTitlesRead() {
        start()
        val titles = groupTitles(open(R.id.navigation_membership))
        for (name in listOf("اشتراک طلایی", "اشتراک نقره‌ای"))
            assertTrue(onPage(titles.single { it.text.toString() == name }) >= 3)
    }

    /** The membership page's five group titles, once the groups have come, each laid out in turn. */
    private fun groupTitles(membership: Fragment): List<TextView> {
        val groups = membership.requireView().findViewById<RecyclerView>(R.id.recycler_membership_types)
        waitFor { rows(groups) == 5 }
        return (0 until 5).map { groups.scrollToPosition(it); rows(groups); groups.findViewHolderForAdapterPosition(it)!!.itemView.findViewById(R.id.txt_name) }
    }

    /** The contrast of [text]'s words on the page's background. */
    private fun onPage(text: TextView) = ColorUtils.calculateContrast(text.currentTextColor, MaterialColors.getColor(text, android.R.attr.colorBackground))
}
