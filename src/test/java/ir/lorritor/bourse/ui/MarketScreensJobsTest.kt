package ir.lorritor.bourse.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.AppServerRule
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.TableSortableComponent
import ir.lorritor.bourse.calls.ApiCallbacks.GeneralSignalType
import ir.lorritor.bourse.ui.ressup.ResSupFragment
import ir.lorritor.bourse.shownFragment
import ir.lorritor.bourse.layOut
import ir.lorritor.bourse.touch
import ir.lorritor.bourse.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/**
 * The market screens of the signal categories and the dashboard (currency, crypto and forex, ETF, warrants,
 * put options, market flow, resistance/support chart, the home's index pane), opened as the app opens them,
 * against the stand-in server (MarketListsRoutes, stubs/server/market_lists.json).
 */
@RunWith(RobolectricTestRunner::class)
class MarketScreensJobsTest {
    @get:Rule val app = AppServerRule()
    private lateinit var main: MainActivity

    @After
    fun clearPrefs() {
        PreferenceManager.getDefaultSharedPreferences(androidx.test.core.app.ApplicationProvider.getApplicationContext()).edit().clear().commit()
    }

    private fun shown(): Fragment =
        shownFragment(main)

    /** Starts the app and goes to [destination] with [args], as the categories and the dashboard do. */
    private fun open(destination: Int, args: Bundle? = null): Fragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(destination, args)
        shadowOf(Looper.getMainLooper()).idle()
        return shown()
    }

    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    private fun row(list: RecyclerView, position: Int): View {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun pickers(v: View): List<android.widget.NumberPicker> =
        if (v is android.widget.NumberPicker) listOf(v)
        else if (v is ViewGroup) (0 until v.childCount).flatMap { pickers(v.getChildAt(it)) } else emptyList()

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
    private fun color(id: Int) = ContextCompat.getColor(main, id)

    /** The dollar and the euro (the first tab), each change coloured by its sign; the coins tab. */
    @Test
    fun currencyPricesColouredByTheirChange() {
        val f = open(R.id.navigation_currency) as CurrencyFragment
        val list = f.binding.recyclerCurrency
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        val usd = row(list, 0)
        assertEquals("دلار آمریکا", text(usd, R.id.txt_name))
        assertEquals("612,000", text(usd, R.id.txt_price))
        assertEquals(color(R.color.newUIGreen), usd.findViewById<TextView>(R.id.txt_price_change).currentTextColor)
        val eur = row(list, 1)
        assertEquals("(%-0.61)", text(eur, R.id.txt_price_percent))
        assertEquals(color(R.color.newUIRed), eur.findViewById<TextView>(R.id.txt_price_change).currentTextColor)
        f.binding.segmentedCurrency.setSelectedIndex(2, notify = true)
        assertEquals(listOf("سکه امامی"), (0 until list.adapter!!.itemCount).map { text(row(list, it), R.id.txt_name) })
    }

    /** The crypto tab (a tiny price written out in full), then forex with the market's hours. */
    @Test
    fun cryptoThenForexWithItsHours() {
        val f = open(R.id.navigation_crypto_forex) as CryptoForexFragment
        val list = f.binding.recyclerCurrency
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals("BTC", text(row(list, 0), R.id.txt_name))
        assertEquals("0.0000215", text(row(list, 1), R.id.txt_price))
        f.binding.segmentedCurrency.setSelectedIndex(0, notify = true)
        assertEquals("EURUSD", text(row(list, 0), R.id.txt_name))
        assertEquals(View.VISIBLE, f.binding.linearMarketHours.visibility)
        assertTrue(f.binding.txtMarketHours.text.startsWith("بازار "))
        f.binding.linearMarketHours.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(4, sheet.findViewById<ViewGroup>(R.id.table_market_hours).childCount)
    }

    /** A test's own call: the day of [id] closes at [close] on the server. */
    private fun day(id: String, close: String) {
        val c = java.net.URL(app.server.url() + "/_stub/day?id=$id&close=$close").openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.inputStream.close()
    }

    /** The dollar's price changed on the server reaches its row through the stream. */
    @Test
    fun currencyPriceComesLive() {
        val f = open(R.id.navigation_currency) as CurrencyFragment
        val list = f.binding.recyclerCurrency
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        day("usd", "615000")
        waitFor { text(row(list, 0), R.id.txt_price) == "615,000" }
    }

    /** The dollar's chart button opens the advanced chart with the dollar's candles, market_lists.json's closes oldest first; its TIME pane's dates stand apart. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths
    fun aCurrencysChartButtonOpensItsCandles() {
        val f = open(R.id.navigation_currency) as CurrencyFragment
        val list = f.binding.recyclerCurrency
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        layOut(main.window.decorView)
        touch(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.btn_advanced_chart))
        val chart = Robolectric.buildActivity(XChartActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { chart.chartView.priceData.bars.size > 0 }
        val usd = com.google.gson.JsonParser.parseString(java.io.File("stubs/server/market_lists.json").readText()).asJsonObject["currencies"].asJsonArray
            .map { it.asJsonObject }.first { it["name"].asString == "دلار آمریکا" }
        assertEquals(usd["close"].asJsonArray.map { it.asFloat }.reversed(), chart.chartView.priceData.bars.map { it.close })
        // The TIME pane comes in a runnable that the candles' arrival posts (XChartView.appendData).
        waitFor { chart.chartView.viewHolders.values.any { (it as ir.prirarel.ViewHolder).compact } }
        val time = chart.chartView.viewHolders.values.map { it as ir.prirarel.ViewHolder }.single { it.compact }.chart
        val dates = drawnTexts(time) { time.draw(it) }
        assertTrue(dates.toString(), dates.size > 1 && standApart(dates))
    }

    /** The bitcoin's price changed on the server reaches its row through the stream. */
    @Test
    fun cryptoPriceComesLive() {
        val f = open(R.id.navigation_crypto_forex) as CryptoForexFragment
        val list = f.binding.recyclerCurrency
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        day("btc", "97000")
        waitFor { text(row(list, 0), R.id.txt_price) == "97,000" }
    }

    /** ETFs of the equity type by name, the type's money flow; the sort sheet orders by yearly yield and keeps it. */
    @Test
    fun etfsSortedAsTheSortSheetSays() {
        val f = open(R.id.navigation_etf) as ETFFragment
        val list = f.binding.recyclerEtf
        val names = { (0 until list.adapter!!.itemCount).map { text(row(list, it), R.id.txt_name) } }
        waitFor { list.adapter!!.itemCount == 3 }
        assertEquals(listOf("آگاس", "ارمغان", "اطلس"), names())
        assertEquals("ورود پول:", f.binding.txtMoneyHeader.text.toString())
        assertEquals("16 B", f.binding.txtMoney.text.toString())
        f.onOptionsItemSelected(RoboMenuItem(R.id.action_sort))
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<Spinner>(R.id.spinner_sort).setSelection(2)
        sheet.findViewById<View>(R.id.txt_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("اطلس", "آگاس", "ارمغان"), names())
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(main).getInt("etf_sort_field", 0))
    }

    private fun table(component: TableSortableComponent) = component.getBinding().tableWarrant

    /** Warrants by symbol; the margin (price of the share less the warrant and the nominal 1000) and its sort. */
    @Test
    fun warrantsWithTheirMargin() {
        val f = open(R.id.navigation_warrant) as WarrantFragment
        val component = f.binding.tableSortableWarrant
        waitFor { table(component).childCount == 2 }
        val rows = { (0 until 2).map { texts(table(component).getChildAt(it)) } }
        assertTrue(rows()[0].toString(), rows()[0].containsAll(listOf("-", "2,371", "1,650")))
        assertTrue(rows()[1].toString(), rows()[1].containsAll(listOf("(%15.96)", "790", "5,740")))
        component.getBinding().rowWarrantHeader.findViewWithTag<View>(3).performClick()
        assertTrue(rows()[0].contains("790"))
    }

    /** The warrants' first heading («قیمت حق تقدم») stands over the column of the warrant's own price. */
    @Test
    fun warrantsFirstHeadingStandsOverItsColumn() {
        val f = open(R.id.navigation_warrant) as WarrantFragment
        val component = f.binding.tableSortableWarrant
        waitFor { table(component).childCount == 2 }
        val heading = component.getBinding().rowWarrantHeader.getChildAt(0) as TextView
        assertEquals("قیمت\nحق تقدم", heading.text.toString())
        val price = ir.lorritor.bourse.Helpers.formatNumber(f.globalWarrant!![0].ltp)
        val cell = ir.lorritor.bourse.views(table(component).getChildAt(0)).first { it is TextView && it.text.toString() == price }
        waitFor { heading.width > 0 && cell.width > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        fun x(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[0]
        val over = { a: View, b: View -> x(b) + b.width / 2 in x(a) until x(a) + a.width }
        assertTrue("heading ${x(heading)}+${heading.width}, $price ${x(cell)}+${cell.width}", over(heading, cell) && over(cell, heading))
    }

    /** After a finger drags the warrants' body sideways, the first heading still stands over its column. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths make the body wider than the screen
    fun aDragOnTheWarrantTableKeepsItsHeadingsOverTheirColumns() {
        PreferenceManager.getDefaultSharedPreferences(androidx.test.core.app.ApplicationProvider.getApplicationContext()).edit().putBoolean("showcase_faq", true).commit()
        val f = open(R.id.navigation_warrant) as WarrantFragment
        val component = f.binding.tableSortableWarrant
        waitFor { table(component).childCount == 2 }
        val heading = component.getBinding().rowWarrantHeader.getChildAt(0)
        val cell = (table(component).getChildAt(0) as ViewGroup).getChildAt(1)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        val body = component.getBinding().scrollHorizontal
        val at = IntArray(2).also { body.getLocationInWindow(it) }
        val time = android.os.SystemClock.uptimeMillis()
        for (step in 0..10) {
            val action = if (step == 0) android.view.MotionEvent.ACTION_DOWN else if (step == 10) android.view.MotionEvent.ACTION_UP else android.view.MotionEvent.ACTION_MOVE
            val event = android.view.MotionEvent.obtain(time, time + step * 50L, action, at[0] + body.width * (0.9f - minOf(step, 9) * 0.08f), at[1] + 10f, 0)
            main.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2000))
        fun x(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[0]
        assertTrue("the body moved ${body.scrollX} px", body.scrollX > 0)
        assertEquals(listOf(x(cell), cell.width), listOf(x(heading), heading.width))
    }

    /** Put options, best margin (with the option's price) first; a loss shows "-". */
    @Test
    fun putOptionsByTheirMargin() {
        val f = open(R.id.navigation_put_option) as PutOptionFragment
        val table = f.requireView().findViewById<TableSortableComponent>(R.id.table_sortable_put_option).getBinding().tableWarrant
        waitFor { table.childCount == 3 }
        val rows = (0 until 3).map { texts(table.getChildAt(it)) }
        assertTrue(rows[0].toString(), rows[0].containsAll(listOf("اختیارف خودرو-2700-14031105", "179", "(%7.1)")))
        assertTrue(rows[1].toString(), rows[1].containsAll(listOf("250", "(%4.13)")))
        assertEquals("-", rows[2][6])
    }

    /**
     * The dashboard's market flow: the session's buy/sell values; the direction chart is for members. The
     * traded value's times stand apart and its values read in short units, as the buy/sell chart's do.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths
    fun marketFlowOfTheLastSession() {
        val f = open(R.id.navigation_market_flow, Bundle().apply { putString("title", "بازار") })
        val chart = f.requireView().findViewById<com.github.mikephil.charting.charts.LineChart>(R.id.chart_buy_sell)
        waitFor { chart.data != null }
        assertEquals(8, chart.data.getDataSetByIndex(0).entryCount)
        assertEquals(4200f * 1_000_000, chart.data.getDataSetByIndex(0).getEntryForIndex(7).y)
        assertTrue(f.requireView().findViewById<TextView>(R.id.txt_status).text.startsWith("بازار"))
        assertEquals(null, f.requireView().findViewById<com.github.mikephil.charting.charts.Chart<*>>(R.id.chart_buydir_selldir).data)
        val value = f.requireView().findViewById<com.github.mikephil.charting.charts.BarChart>(R.id.chart_tradeval)
        val times = drawnTexts(value) { value.rendererXAxis.renderAxisLabels(it) }
        assertTrue(times.toString(), times.size > 1 && times.all { it.first.matches(Regex("""\d\d:\d\d""")) } && standApart(times))
        val amounts = (drawnTexts(value) { value.rendererLeftYAxis.renderAxisLabels(it) } + drawnTexts(value) { value.rendererRightYAxis.renderAxisLabels(it) }).map { it.first }
        assertTrue(amounts.toString(), "2 B" in amounts && amounts.all { it.matches(Regex("""\d+( B)?""")) })
    }

    /** A member's market flow's direction chart, laid out. */
    private fun directionChart(): com.github.mikephil.charting.charts.BarChart {
        PreferenceManager.getDefaultSharedPreferences(androidx.test.core.app.ApplicationProvider.getApplicationContext()).edit().putString("device_id", "p09-device").apply()
        app.server.store.register("p09-device", "test", "", null).membership = java.util.Date(System.currentTimeMillis() + 86_400_000)
        val f = open(R.id.navigation_market_flow, Bundle().apply { putString("title", "بازار") })
        val chart = f.requireView().findViewById<com.github.mikephil.charting.charts.BarChart>(R.id.chart_buydir_selldir)
        waitFor { chart.data != null }
        layOut(chart.rootView)
        return chart
    }

    /** A member's market flow draws its direction bars side by side, buy in green and sell in red, its times and values apart. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels
    fun marketFlowDirectionBarsForAMember() {
        val chart = directionChart()
        val bitmap = Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)
        chart.draw(Canvas(bitmap))
        for ((set, colour) in listOf(R.color.colorChartCandleGreen, R.color.colorChartCandleRed).withIndex()) {
            val bars = chart.data.getDataSetByIndex(set)
            val drawn = (0 until bars.entryCount).map { bars.getEntryForIndex(it) }
                .map { chart.getPixelForValues(it.x, it.y / 2, ir.tapsell.plus.YAxis.AxisDependency.LEFT) }.map { bitmap.getPixel(it.x.toInt(), it.y.toInt()) }
            assertEquals(List(8) { color(colour) }, drawn)
        }
        val texts = drawnTexts(chart) { chart.draw(it) }
        assertTrue(texts.toString(), texts.count { it.first.matches(Regex("""\d\d:\d\d""")) } > 1 && standApart(texts))
    }

    /** Where they have room, the direction chart's values read as the bars stand, with the decimals the library takes from the data's range (0.7 to 1.4: «1.200»). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w1400dp-h900dp")
    fun marketFlowDirectionValuesReadAsTheBarsStand() {
        val chart = directionChart()
        val values = chart.data.dataSets.flatMap { set -> (0 until set.entryCount).map { "%.3f".format(java.util.Locale.US, set.getEntryForIndex(it).y) } }
        val texts = drawnTexts(chart) { chart.draw(it) }
        assertTrue(texts.toString(), texts.map { it.first }.containsAll(values) && standApart(texts))
    }

    /** The market flow's gate: another day's flow (picked a year back in the history picker) is refused to a guest with the purchase panel. */
    @Test
    fun marketFlowHistoryIsForMembers() {
        val f = open(R.id.navigation_market_flow, Bundle().apply { putString("title", "بازار") })
        val chart = f.requireView().findViewById<com.github.mikephil.charting.charts.LineChart>(R.id.chart_buy_sell)
        waitFor { chart.data != null }
        val limit = f.requireView().findViewById<View>(R.id.limit)
        assertEquals(View.GONE, limit.visibility)
        f.requireView().findViewById<View>(R.id.btn_date_market_flow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        val years = pickers(picker.window!!.decorView)[2]
        years.value = years.value - 1
        picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { limit.visibility == View.VISIBLE }
        assertEquals("این گزینه فقط برای اعضای دارای اشتراک قابل دسترس است", limit.findViewById<TextView>(R.id.txt_limit).text.toString())
    }

    /** A resistance/support signal's chart link opens the chart with the 30-day levels. */
    @Test
    fun resSupSignalOpensItsChart() {
        val f = open(R.id.navigation_general_signals, Bundle().apply {
            putSerializable("type", GeneralSignalType.RESISTANCE_SUPPORT)
            putString("title", GeneralSignalType.RESISTANCE_SUPPORT.title)
        })
        val list = f.requireView().findViewById<RecyclerView>(R.id.recycler_general_signals_category)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val names = (0 until list.adapter!!.itemCount).map { text(row(list, it), R.id.txt_name) }
        val fold = row(list, names.indexOf("فولاد"))
        assertEquals("قیمت مقاومت:", text(fold, R.id.txt_sr_price_header))
        assertEquals("5,770", text(fold, R.id.txt_sr_price))
        // The chart is for registered members (the server's limit otherwise shows the purchase panel).
        app.server.store.userByToken(AppState.authToken)!!.apply {
            phone_number = "09120000000"; membership = java.util.Date(System.currentTimeMillis() + 86_400_000)
        }
        fold.findViewById<View>(R.id.txt_ressup_chart).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chart = shown() as ResSupFragment
        waitFor { chart.chart.data != null }
        val lines = chart.chart.data.lineData
        assertEquals(10, lines.getDataSetByLabel("price", false).entryCount)
        assertEquals(5390f, lines.getDataSetByLabel("support", false).getEntryForIndex(0).y)
        assertEquals(5770f, lines.getDataSetByLabel("resistance", false).getEntryForIndex(1).y)
    }

    /** The prediction contest (nothing in the app leads to it; opened by its destination): today's level asks its question; a guest who votes is sent to register. */
    @Test
    fun predictionContestSendsGuestsToRegister() {
        val f = open(R.id.navigation_prediction_contest)
        val list = f.requireView().findViewById<RecyclerView>(R.id.recycler_prediction_contest)
        waitFor { (list.adapter?.itemCount ?: 0) == 3 }
        assertEquals("در انتظار پاسخ به سوال", text(row(list, 0), R.id.txt_result))
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("آیا فولاد بالاتر از 5740 بسته می\u200cشود؟", sheet.findViewById<TextView>(R.id.txt_question).text.toString())
        sheet.findViewById<View>(R.id.txt_vote).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown() is ir.lorritor.bourse.ui.user.RegisterFragment)
    }

    /** The home's last tab, the bourse index pane: its status and the day's rising and falling counts. */
    @Test
    fun homeIndexPaneShowsTheBourse() {
        open(R.id.navigation_home)
        val pager = shown().requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)
        val pane = shown().childFragmentManager.fragments.filterIsInstance<InfoFragment>().first { it.requireArguments().getInt("index") == 0 }
        val shows = { id: Int -> pane.requireView().findViewById<TextView>(id).text.toString() }
        waitFor { shows(R.id.txt_overall_index).isNotEmpty() }
        assertEquals(4, pager.currentItem)
        assertEquals("بازار بسته", shows(R.id.txt_status))
        assertEquals("5", shows(R.id.txt_positive_count))
        assertEquals("0", shows(R.id.txt_negative_count))
        // The equal-weight index's market status is for members: its hint tells a guest so.
        pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        val equal = shown().childFragmentManager.fragments.filterIsInstance<InfoFragment>().first { it.requireArguments().getInt("index") == 2 }
        waitFor { equal.requireView().findViewById<TextView>(R.id.txt_market_status).text.isNotEmpty() }
        equal.requireView().findViewById<View>(R.id.img_hint_market_status).performClick()
        assertEquals("روند تقاضای خرید و فروش برای اعضای دارای اشتراک نمایش داده می\u200cشود",
            ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(R.id.txt_membership) }.last().text.toString())
    }

    /** The home's index pane after a failed load shows only its «تلاش مجدد», no «صف خرید», «منفی», «مثبت», «صف فروش» without values; the retry loads the pane. */
    @Test
    fun aFailedIndexPaneShowsOnlyItsRetry() {
        val info = ir.lorritor.bourse.handlerOf(app.server, "GET v2/stock/info")
        var down = true
        app.server.route("GET", "v2/stock/info") { if (down) throw IllegalStateException("down") else info.handle(it) }
        PreferenceManager.getDefaultSharedPreferences(androidx.test.core.app.ApplicationProvider.getApplicationContext()).edit().putBoolean("showcase_faq", true).apply()
        open(R.id.navigation_home)
        val pane = shown().childFragmentManager.fragments.filterIsInstance<InfoFragment>().first { it.requireArguments().getInt("index") == 0 }.requireView()
        waitFor { pane.findViewById<View>(R.id.error).visibility == View.VISIBLE }
        assertEquals(listOf("تلاش مجدد"), ir.lorritor.bourse.views(pane).filter { it.isShown && it is TextView && it.text.isNotEmpty() }.map { (it as TextView).text.toString() })
        down = false
        touch(pane.findViewById(R.id.btn_retry))
        waitFor { pane.findViewById<TextView>(R.id.txt_positive_count).isShown }
        assertEquals("5", pane.findViewById<TextView>(R.id.txt_positive_count).text.toString())
    }

    /** The home's bourse pane, reached by the home tab, counts وبملت (closed at its upper limit, 2,000 → 2,100) in «صف خرید». */
    @Test
    fun theHomeBoursePaneCountsTheBuyQueue() {
        PreferenceManager.getDefaultSharedPreferences(androidx.test.core.app.ApplicationProvider.getApplicationContext()).edit().putBoolean("showcase_faq", true).apply()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        touch(main.binding.navView.findViewById(R.id.navigation_home))
        val pane = shown().childFragmentManager.fragments.filterIsInstance<InfoFragment>().first { it.requireArguments().getInt("index") == 0 }.requireView()
        waitFor { pane.findViewById<TextView>(R.id.txt_buy_queue_count).text.isNotEmpty() }
        assertEquals("صف خرید", pane.findViewById<TextView>(R.id.txt_buy_queue_count_header).text.toString())
        assertEquals(listOf("1", "0"), listOf(R.id.txt_buy_queue_count, R.id.txt_sell_queue_count).map { pane.findViewById<TextView>(it).text.toString() })
    }

    /** The home «بورس» pane's chart is the day's: its x labels name distinct times, each apart from the next. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths
    fun theHomeBoursePaneChartLabelsDistinctTimes() {
        PreferenceManager.getDefaultSharedPreferences(androidx.test.core.app.ApplicationProvider.getApplicationContext()).edit().putBoolean("showcase_faq", true).apply()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        touch(main.binding.navView.findViewById(R.id.navigation_home))
        val pane = shown().childFragmentManager.fragments.filterIsInstance<InfoFragment>().first { it.requireArguments().getInt("index") == 0 }.requireView()
        val chart = pane.findViewById<com.github.mikephil.charting.charts.LineChart>(R.id.chart)
        waitFor { chart.data != null }
        chart.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(chart.width, chart.height, android.graphics.Bitmap.Config.ARGB_8888)))
        val axis = chart.xAxis
        // The axis's steps beyond the points read blank (from 08:30 to 09:00 the chart has only its 08:30 marker).
        val named = (0 until axis.entryCount).filter { axis.getFormattedLabel(axis.entries[it]).isNotEmpty() }
        val labels = named.map { axis.getFormattedLabel(axis.entries[it]) }
        assertEquals(labels.distinct(), labels)
        val xs = named.map { chart.getPixelForValues(axis.entries[it], 0f, ir.tapsell.plus.YAxis.AxisDependency.RIGHT).x }
        val widths = labels.map { chart.rendererXAxis.paintAxisLabels.measureText(it) }
        assertTrue("$labels $xs $widths", xs.zipWithNext().all { (a, b) -> b - a > widths.max() })
    }

    /** The home's industries tab shows a member an industry's individuals' money; its flow button opens the industry's flow. */
    @Test
    fun anIndustrysMoneyAndItsMarketFlow() {
        // A member's device (the money is for members).
        PreferenceManager.getDefaultSharedPreferences(androidx.test.core.app.ApplicationProvider.getApplicationContext()).edit().putString("device_id", "member-device").apply()
        app.server.store.register("member-device", "test", "", null).membership = java.util.Date(System.currentTimeMillis() + 86_400_000)
        open(R.id.navigation_home)
        val pager = shown().requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)
        pager.currentItem = 0
        shadowOf(Looper.getMainLooper()).idle()
        val industries = shown().childFragmentManager.fragments.filterIsInstance<IndustriesInfoFragment>().first()
        val list = industries.requireView().findViewById<RecyclerView>(R.id.recycler_industries)
        val metals = { row(list, 1).also { assertTrue(text(it, R.id.txt_name).startsWith("فلزات اساسی")) } }
        waitFor { text(metals(), R.id.txt_enter_money) != "-" }
        assertEquals("ورود پول حقیقی:", text(metals(), R.id.txt_enter_money_header))
        metals().findViewById<View>(R.id.btn_market_flow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chart = shown().requireView().findViewById<com.github.mikephil.charting.charts.LineChart>(R.id.chart_buy_sell)
        waitFor { chart.data != null }
        assertEquals(8, chart.data.getDataSetByIndex(0).entryCount)
    }

    /** The map sheet's filter view sends the size picked there with the map's request; the market boxes ticked in its settings view are kept. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the sheet's real text sizes decide what its first height (at 320x470) shows
    fun marketMapSizeFilterAndMarketBoxes() {
        PreferenceManager.getDefaultSharedPreferences(androidx.test.core.app.ApplicationProvider.getApplicationContext()).edit().putString("device_id", "member-device").apply()
        app.server.store.register("member-device", "test", "", null).membership = java.util.Date(System.currentTimeMillis() + 86_400_000)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        main.findViewById<View>(R.id.btn_marketmap).performClick()
        val map = Robolectric.buildActivity(MarketMapActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { map.globalMarketMap != null }
        val byValue = map.globalMarketMap!!.stocks.map { it.size }
        val sheet = { map.findViewById<View>(R.id.fab_settings).performClick(); shadowOf(Looper.getMainLooper()).idle(); ShadowDialog.getLatestDialog() }
        // Filter view: «حجم معاملات» picked from the size list, then «تایید»; the server sizes the tiles by volume.
        var s = sheet()
        val size = s.findViewById<Spinner>(R.id.spinner_size)
        touch(size)
        val picked = ArrayList<View>().apply { shadowOf(map.application).latestPopupWindow.contentView.findViewsWithText(this, "حجم معاملات", View.FIND_VIEWS_WITH_TEXT) }
        touch(picked.single())
        waitFor { size.selectedItemPosition == 1 }
        touch(s.findViewById(R.id.btn_save))
        waitFor { map.globalMarketMap!!.stocks.map { it.size } != byValue }
        // Settings view: فرابورس unticked and saved; the reopened settings view keeps it unticked.
        s = sheet()
        touch(s.findViewById(R.id.btn_settings))
        touch(s.findViewById(R.id.check_show_farabourse))
        touch(s.findViewById(R.id.btn_save))
        s = sheet()
        touch(s.findViewById(R.id.btn_settings))
        assertEquals(false, s.findViewById<android.widget.CheckBox>(R.id.check_show_farabourse).isChecked)
    }
}
