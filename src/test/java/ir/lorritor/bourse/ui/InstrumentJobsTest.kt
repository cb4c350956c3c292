package ir.lorritor.bourse.ui

import android.content.Intent
import android.graphics.Rect
import ir.lorritor.bourse.AppServerRule
import android.os.Bundle
import ir.lorritor.bourse.assertDatesStandApart
import ir.lorritor.bourse.layOut
import ir.lorritor.bourse.rows
import ir.lorritor.bourse.serverCall
import ir.lorritor.bourse.views
import ir.lorritor.bourse.shownFragment
import ir.lorritor.bourse.touch
import ir.lorritor.bourse.waitFor
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.ui.fundamental.FundamentalDetailFragment
import ir.lorritor.bourse.ui.instrument.InstrumentFragment
import ir.lorritor.bourse.ui.ressup.ResSupFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** Jobs of section 3.2 (instrument screens), opened from MainActivity as the app opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class InstrumentJobsTest {
    @get:Rule val app = AppServerRule()
    private val server get() = app.server
    private lateinit var main: MainActivity

    private fun shown(): Fragment =
        shownFragment(main)

    /** Starts the app and goes to [destination] with [args], as the app's lists and buttons do. */
    private fun open(destination: Int, args: Bundle?): Fragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(destination, args)
        shadowOf(Looper.getMainLooper()).idle()
        return shown()
    }

    private fun instrument(): InstrumentFragment {
        val f = open(R.id.navigation_instrument, bundleOf("id" to "IRO1FOLD0001", "title" to "فولاد")) as InstrumentFragment
        waitFor { f.instrument != null }
        return f
    }

    /** The instrument screen shows the day's info of the instrument it was opened with. */
    @Test
    fun instrumentShowsItsDayInfo() {
        val f = instrument()
        assertEquals("فولاد", f.binding.txtName.text.toString())
        assertEquals(View.GONE, f.binding.error.root.visibility)
        // The net money row names its side and shows the amount without its sign: (60.0M - 48.0M) x 5,740 rials.
        assertEquals(listOf("ورود پول حقیقی", "68.9B"), f.binding.includeInstrumentPerCapita.run { listOf(txtHeaderEnterMoney, txtEnterMoney).map { it.text.toString() } })
    }

    /** The trading-history button opens the instrument's last days. */
    @Test
    fun tradingHistoryListsTheDays() {
        instrument().binding.btnTradingHistory.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val f = shown()
        assertTrue(f is TradingHistoryFragment)
        val table = f.requireView().findViewById<android.view.ViewGroup>(R.id.table_trading_history)
        waitFor { table.childCount > 1 }
    }

    /** The same-group button lists the instruments of the group (in the seed, each is alone in its group). */
    @Test
    fun groupListsTheSameGroup() {
        instrument().binding.btnGroup.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val f = shown()
        assertTrue(f is GroupFragment)
        val table = f.requireView().findViewById<android.view.ViewGroup>(R.id.table_group)
        waitFor { table.childCount == 1 }
    }

    /** The supervisor messages of the instrument come from the stand-in of the supervisor's site. */
    @Test
    fun watcherMessagesOfTheInstrument() {
        instrument().binding.includeInstrumentMoreInfo.txtWatcherMessage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val f = shown()
        assertTrue(f is WatcherMessageFragment)
        val list = f.requireView().findViewById<RecyclerView>(R.id.recycler_watcher_message)
        waitFor { rows(list) > 0 }
    }

    /** A note written in the instrument's notes sheet is listed on the all-notes screen it links to. */
    @Test
    fun noteWrittenOnTheInstrumentIsListed() {
        val f = instrument()
        f.onOptionsItemSelected(RoboMenuItem(R.id.action_note))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        waitFor { sheet.findViewById<View>(R.id.txt_empty).visibility == View.VISIBLE }
        sheet.findViewById<View>(R.id.txt_new).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheet.findViewById<EditText>(R.id.edit_title).setText("حد ضرر")
        sheet.findViewById<EditText>(R.id.edit_text).setText("زیر ۵۰۰۰ بفروش")
        sheet.findViewById<View>(R.id.btn_save).performClick()
        waitFor { rows(sheet.findViewById(R.id.recycler_notes)) == 1 }
        sheet.findViewById<View>(R.id.txt_all_notes).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val notes = shown()
        assertTrue(notes is NotesFragment)
        val list = notes.requireView().findViewById<RecyclerView>(R.id.recycler_notes)
        waitFor { rows(list) == 1 }
    }

    /** Gives the app's user a membership on the stand-in server (its test-only route). */
    private fun member() {
        val c = URL(server.url() + "/_stub/membership?token=" + AppState.authToken + "&until=" + (System.currentTimeMillis() + 86_400_000))
            .openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        assertEquals(200, c.responseCode)
    }

    private fun click(root: View, label: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == label) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(root)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Fundamentals are for members: a guest gets the membership notice, a member the links card and its pages. */
    @Test
    fun fundamentalsForMembersOnly() {
        instrument().binding.btnFundamental.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val guest = shown().requireView()
        waitFor { guest.findViewById<View>(R.id.limit).visibility == View.VISIBLE }

        member()
        Navigation.findNavController(main, R.id.nav_host_fragment).popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        (shown() as InstrumentFragment).binding.btnFundamental.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val cards = shown().requireView()
        // The income, ratio, balance, cash flow, monthly and correlation sections, then the links card.
        waitFor { cards.findViewById<ViewGroup>(R.id.linear_cards).childCount == 7 }
        assertEquals(7, cards.findViewById<ViewGroup>(R.id.linear_cards).childCount)
        click(cards, "نسبت\u200cهای مالی")
        val page = shown()
        assertTrue(page is FundamentalDetailFragment)
        waitFor { page.requireView().findViewById<ViewGroup>(R.id.linear_cards).childCount > 0 }
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.error).visibility)
    }

    private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    /** The fundamentals tab draws its sections from what the server computes of the yearly reports. */
    @Test
    fun fundamentalSectionsFromTheReports() {
        instrument()
        member()
        (shown() as InstrumentFragment).binding.btnFundamental.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val cards = shown().requireView().findViewById<ViewGroup>(R.id.linear_cards)
        waitFor { cards.childCount == 7 }
        val income = cards.getChildAt(0)
        // 1402's revenue, 141,000 billion tomans, with its growth on 1401's 118,000.
        assertTrue(texts(income).containsAll(listOf("141", "همت · درآمد عملیاتی سال مالی 1402")))
        assertTrue(texts(income).any { it.startsWith("رشد درآمد ٪ ") && it.contains("19") })
        click(income, "\u200fسود خالص")
        // Net profit 44,000 of revenue 141,000: a 31% margin.
        assertTrue(texts(income).containsAll(listOf("44.0", "همت · سود خالص سال مالی 1402")))
        assertTrue(texts(income).any { it.startsWith("حاشیه سود خالص ٪ ") && it.contains("31") })
        click(income, "\u200fفصلی")
        // Twelve months to 1403/09: 39,000 + 44,000 - 33,000.
        assertTrue(texts(income).containsAll(listOf("50.0", "همت · سود خالص ۱۲ ماه منتهی به 1403/09")))
        assertTrue(texts(cards.getChildAt(1)).any { it.startsWith("P/E فعلی ") })
        // Liabilities 82,000 of assets 125,000 + 82,000 at 1402's end.
        assertTrue(texts(cards.getChildAt(2)).containsAll(listOf("40%", "نسبت بدهی به دارایی · پایان سال مالی 1402")))
        // 1403/09's operating cash flow; over the twelve months 56,000 of revenue 156,000.
        val cash = cards.getChildAt(3)
        assertTrue(texts(cash).containsAll(listOf("16.0", "همت · جریان نقد عملیاتی فصل منتهی به 1403/09")))
        assertTrue(texts(cash).any { it.startsWith("به درآمد ") && it.contains("36") })
        // The latest monthly report: Azar 1403's sales.
        assertTrue(texts(cards.getChildAt(4)).containsAll(listOf("13.4", "همت · فروش آذر 1403")))
        // Nine daily returns: enough for two weeks, too few for a month.
        val correlation = cards.getChildAt(5)
        assertTrue(texts(correlation).any { it.startsWith("بازده روزانه فولاد در دو هفته اخیر با شاخص کل ") })
        click(correlation, "\u200fیک ماه")
        assertTrue(texts(correlation).contains("داده\u200cی کافی برای این بازه نیست."))
        assertTrue(texts(correlation).contains("کم"))
    }

    /** A fund's fundamentals tab draws its net assets by month and its holdings at the latest report. */
    @Test
    fun fundSectionsFromItsReports() {
        open(R.id.navigation_instrument, bundleOf("id" to "IRT1AGAH0001", "title" to "آگاس"))
        member()
        (shown() as InstrumentFragment).binding.btnFundamental.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val cards = shown().requireView().findViewById<ViewGroup>(R.id.linear_cards)
        // The fund's value, holdings and portfolio, then the links card.
        waitFor { cards.childCount == 4 }
        // 72.6 million units at a NAV of 40,500 rials at the end of Mehr.
        assertTrue(texts(cards.getChildAt(0)).containsAll(listOf("294", "میلیارد تومان · پایان مهر")))
        click(cards.getChildAt(0), "\u200fصدور و ابطال")
        // 3.9 million units issued and 2.3 million redeemed.
        assertTrue(texts(cards.getChildAt(0)).containsAll(listOf("1.6", "میلیون واحد · خالص صدور در مهر")))
        val holdings = texts(cards.getChildAt(1))
        // Folad worth 56,900 million tomans of the fund's 294,030.
        assertTrue(holdings.contains("19.35%"))
        assertTrue(holdings.any { it.startsWith("کیان") && it.contains("صندوق درآمد ثابت") })
        val portfolio = cards.getChildAt(2)
        assertTrue(texts(portfolio).containsAll(listOf("294", "میلیارد تومان · ارزش پورتفوی 1403/07/30")))
        // Since Shahrivar's report: more Folad, Shapna and Kian, fewer Khodro; Shapna is new since Tir's.
        click(portfolio, "\u200fتغییرات")
        assertTrue(texts(portfolio).containsAll(listOf("خرید جدید (0)", "افزایش تعداد (3)", "کاهش تعداد (1)")))
        click(portfolio, "\u200f۳ ماه")
        assertTrue(texts(portfolio).containsAll(listOf("خرید جدید (1)", "افزایش تعداد (2)")))
        click(portfolio, "\u200fخرید و فروش ماه")
        assertTrue(texts(portfolio).any { it.startsWith("خرید · ") && it.endsWith("(3)") })
    }

    /** The advanced-chart button opens the full chart with the instrument's candles. */
    @Test
    fun fullChartShowsTheCandles() {
        instrument().binding.btnAdvancedChart.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(XChartActivity::class.java.name, intent.component!!.className)
        val chart = Robolectric.buildActivity(XChartActivity::class.java, intent).setup().get()
        waitFor { chart.chartView.priceData.bars.size > 0 }
        assertEquals(View.GONE, chart.loading.visibility)
    }

    /** The market map (and the social and chat links) open the instrument in InstrumentActivity. */
    @Test
    fun instrumentOpensOutsideMainActivity() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        val intent = Intent(main, InstrumentActivity::class.java).putExtra("id", "IRO1FOLD0001").putExtra("title", "فولاد").putExtra("marketmap", true)
        val screen = Robolectric.buildActivity(InstrumentActivity::class.java, intent).setup().get()
        val f = shownFragment(screen) as InstrumentFragment
        waitFor { f.instrument != null }
        assertEquals("فولاد", f.binding.txtName.text.toString())
    }

    /** The day chart draws the stand-in's bars as candles or a line, and the sell side's sum has its volume. */
    @Test
    fun instrumentPageDrawsItsDayChart() {
        // A returning user: the first start's drawer tips (which open the drawer over the page) were seen.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("showcase_faq", true).apply()
        val f = instrument()
        val sent = org.json.JSONObject(serverCall(server, "v2/stock/dayinfo?i=IRO1FOLD0001", null, AppState.authToken))
            .getJSONObject("dayChart").getJSONArray("c").length()
        val chart = f.binding.daychart
        assertTrue(sent > 0)
        assertEquals(sent, chart.candleData.entryCount)
        val type = f.binding.segmentedChartType
        type.requestRectangleOnScreen(Rect(0, 0, type.width, type.height), true)
        touch(type.getChildAt(1))
        assertEquals(listOf(null, sent), listOf(chart.candleData, chart.lineData.entryCount))
        touch(type.getChildAt(0))
        assertEquals(listOf(sent, null), listOf(chart.candleData.entryCount, chart.lineData))
        assertTrue(f.binding.txtSellVolumeSum.text.toString() != "0")
        // Each bar's label reads its close time on the market's clock.
        assertEquals("12:30", chart.xAxis.valueFormatter.getFormattedValue(0f))
    }

    /** The signals card tells which signals stand for the instrument, the news list holds its news, and «حمایت و مقاومت» opens its res/sup chart. */
    @Test
    fun instrumentPageShowsItsSignalsAndNews() {
        // A returning user: no drawer tip over the page.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("showcase_faq", true).apply()
        val f = instrument()
        // Folad's last day rose on a volume above its 5-day mean, as the max-volume list works it out.
        val volume = f.binding.includeInstrumentSignals.imgMaxVolume
        waitFor { shadowOf(volume.drawable).createdFromResId == R.drawable.newic_signal_exist }
        assertEquals(R.drawable.newic_signal_not_exist, shadowOf(f.binding.includeInstrumentSignals.imgPullback.drawable).createdFromResId)
        layOut(main.window.decorView)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertTrue(views(f.binding.recyclerNews).any { it is TextView && it.isShown && it.text.toString() == "افزایش سرمایه فولاد تصویب شد" })
        // The chart is for registered members.
        server.store.userByToken(AppState.authToken)!!.apply {
            phone_number = "09120000000"; membership = java.util.Date(System.currentTimeMillis() + 86_400_000)
        }
        val ressup = f.binding.btnRessup
        ressup.requestRectangleOnScreen(android.graphics.Rect(0, 0, ressup.width, ressup.height), true)
        touch(ressup)
        val chart = shown() as ResSupFragment
        waitFor { chart.chart.data != null }
        assertEquals(10, chart.chart.data.lineData.getDataSetByLabel("price", false).entryCount)
    }

    /** The res/sup chart's time axis reads its bars' dates, not their indexes, at whole-bar steps: none blank, each apart from the next. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // real text widths
    fun resSupChartLabelsItsBarsWithDates() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("showcase_faq", true).apply()
        val f = instrument()
        server.store.userByToken(AppState.authToken)!!.apply {
            phone_number = "09120000000"; membership = java.util.Date(System.currentTimeMillis() + 86_400_000)
        }
        layOut(main.window.decorView)
        val ressup = f.binding.btnRessup
        ressup.requestRectangleOnScreen(Rect(0, 0, ressup.width, ressup.height), true)
        touch(ressup)
        val chart = (shown() as ResSupFragment).chart
        waitFor { chart.data != null }
        assertDatesStandApart(chart)
    }

    /** A stock's page shows each efficiency percent under its period and no NAV card; a fund's page shows its NAV. */
    @Test
    fun instrumentPageShowsEfficiencyAndNav() {
        val f = instrument()
        // Under each period's word stands its percent.
        val percents = listOf("۲ سال", "۱ سال", "۶ ماه", "۳ ماه", "۱ ماه", "۱ هفته").map { period ->
            val word = views(f.binding.linearEfficiency).first { it is TextView && it.text.toString() == period }
            (word.parent as ViewGroup).getChildAt(1) as TextView
        }
        assertTrue(percents.all { it.text.startsWith("%") })
        // A week before its last close of 5,740 فولاد closed at 5,590 (its bars), two years before at 3,100 (the seed's past closes).
        assertEquals(listOf("%85.16", "%2.68"), listOf(percents[0], percents[5]).map { it.text.toString() })
        assertEquals(View.GONE, f.binding.cardNav.visibility)
        // The fund list opens a fund as it opens a stock.
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.navigation_instrument, bundleOf("id" to "IRT1AGAH0001", "title" to "آگاس"))
        shadowOf(Looper.getMainLooper()).idle()
        val fund = shown() as InstrumentFragment
        waitFor { fund.instrument != null }
        assertEquals("آگاس", fund.binding.txtName.text.toString())
        assertEquals(View.VISIBLE, fund.binding.cardNav.visibility)
        // Its last trade of 41,200 against a NAV of 40,500.
        assertEquals(listOf("40,500", "1.7%"), listOf(fund.binding.txtNav, fund.binding.txtPnav).map { it.text.toString() })
    }

    /** A fund opened from the ETF list shows its month's efficiency as its row's month return, and its day's sums and trades. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    fun fundPageShowsItsReturnsAndTrades() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("showcase_faq", true).apply()
        val list = (open(R.id.navigation_etf, null) as ETFFragment).binding.recyclerEtf
        waitFor { (list.adapter?.itemCount ?: 0) == 3 }
        layOut(main.window.decorView)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("آگاس", row.findViewById<TextView>(R.id.txt_name).text.toString())
        val month = row.findViewById<TextView>(R.id.txt_efficiency_1).text.toString()
        touch(row)
        val fund = shown() as InstrumentFragment
        waitFor { fund.instrument != null }
        assertEquals(month, fund.binding.linearEfficiency.findViewById<TextView>(R.id.txt_efficiency_m1).text.toString())
        val b = fund.binding
        val figures = listOf(b.txtBuyCountSum, b.txtSellCountSum, b.txtBuyVolumeSum, b.txtSellVolumeSum, b.txtTtn).map { it.text.toString() }
        assertTrue(figures.toString(), figures.none { it == "0" })
    }

    /** Starts the app, touches the start's search, types [name] and touches its result: the instrument's page, loaded. */
    private fun searched(name: String): InstrumentFragment {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("showcase_faq", true).apply()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        layOut(main.window.decorView)
        touch(main.findViewById(R.id.action_search))
        val search = shown().requireView()
        search.findViewById<androidx.appcompat.widget.SearchView>(R.id.search_index).setQuery(name, false)
        val list = search.findViewById<RecyclerView>(R.id.recycler_search_result)
        waitFor { rows(list) == 1 && texts(list).contains(name) }
        layOut(main.window.decorView)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        touch(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.constraint_name))
        val f = shown() as InstrumentFragment
        waitFor { f.instrument != null }
        return f
    }

    /** وبملت's page shows its day's trades by kind, its sums and its order table, adding up to its 170.0M traded. */
    @Test
    fun anInstrumentsPageShowsItsTradesByKindAndOrders() {
        val b = searched("وبملت").binding
        val volume = { t: TextView -> t.text.toString().removeSuffix("M").toDouble() }
        val count = { t: TextView -> t.text.toString().replace(",", "").toLong() }
        assertEquals("170.0M", b.txtTtv.text.toString())
        assertEquals(listOf("170.0M", "170.0M"), listOf(b.txtBuyVolumeSum, b.txtSellVolumeSum).map { it.text.toString() })
        // Individuals and institutions each bought and sold, together the day's volume and the sums' counts.
        val sides = listOf(b.includeInd, b.includeIns)
        val buys = sides.map { volume(it.txtBuyVolumeIndIns) }
        val sells = sides.map { volume(it.txtSellVolumeIndIns) }
        assertTrue(listOf(buys, sells).toString(), (buys + sells).all { it > 0 })
        assertEquals(170.0, buys.sum(), 0.05)
        assertEquals(170.0, sells.sum(), 0.05)
        assertEquals(count(b.txtBuyCountSum), sides.sumOf { count(it.txtBuyCountIndIns) })
        assertEquals(count(b.txtSellCountSum), sides.sumOf { count(it.txtSellCountIndIns) })
        assertTrue(sides.all { count(it.txtBuyCountIndIns) > 0 && count(it.txtSellCountIndIns) > 0 })
        assertTrue(b.includeInstrumentPerCapita.txtBuyPercapita.text.toString() != "0")
        // It closed at its upper limit, 2,100: the order table lists its buy queue there.
        assertTrue(b.linearBuySellTable.childCount > 0)
        assertEquals("2,100", b.linearBuySellTable.getChildAt(0).findViewById<TextView>(R.id.txt_buy_price).text.toString())
    }

    /** فولاد opened from search by touch reads its P/E as its close over its EPS (the fundamentals' trailing
     *  profit over its shares), and its P/S as the close over its sales per share. */
    @Test
    fun anInstrumentFromSearchReadsItsPeAsCloseOverEps() {
        val f = searched("فولاد")
        val more = f.binding.includeInstrumentMoreInfo
        val close = server.store.instrument("IRO1FOLD0001").getAsJsonArray("close").last().asInt
        val eps = more.txtEps.text.toString().replace(",", "").toInt()
        assertTrue(eps > 0)
        assertEquals((Math.round(close * 100.0 / eps) / 100f).toString(), more.txtPe.text.toString())
        // Its trailing sales of 156,000 billion tomans over 800 billion shares: 1,950 rials a share.
        assertEquals((Math.round(close * 100.0 / 1950) / 100f).toString(), more.txtPs.text.toString())
    }

    /** The search finds آگاس, a fund of the ETF list, and opens its page, which reads its 72.6 million
     *  units and their value at its price of 40,950 rials. Its float, which a fund's day doesn't send, reads «-». */
    @Test
    fun aFundFoundBySearchReadsItsUnits() {
        val more = searched("آگاس").binding.includeInstrumentMoreInfo
        assertEquals(listOf("72.6M", "3.0T", "-"), listOf(more.txtStockCount, more.txtMarketCap, more.txtFloatPer).map { it.text.toString() })
    }

    /** A touch on the price bar's «سقف» shows a tooltip (a popup window) of the day's highest traded price. */
    @Test
    fun theCeilingButtonShowsTheDaysHigh() {
        val high = searched("فولاد").binding.viewPrices.binding.btnIndicatorPriceHighHide
        high.requestRectangleOnScreen(Rect(0, 0, high.width, high.height), true)
        touch(high)
        val day = org.json.JSONObject(serverCall(server, "v2/stock/dayinfo?i=IRO1FOLD0001", null, AppState.authToken))
        val tip = texts(shadowOf(main.application).latestPopupWindow.contentView)
        assertTrue(tip.toString(), tip.containsAll(listOf("بالاترین قیمت معامله شده امروز", String.format("%,d", day.getInt("hp")))))
    }

    /** After a failed load the retry box stands alone, with no empty price bar («آخرین قیمت», «سقف», «کف») or headings under it; it loads the instrument. */
    @Test
    fun aFailedInstrumentLoadHidesThePriceBar() {
        val day = ir.lorritor.bourse.handlerOf(server, "GET v2/stock/dayinfo")
        var calls = 0
        server.route("GET", "v2/stock/dayinfo") { if (calls++ == 0) throw IllegalStateException("down") else day.handle(it) }
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("showcase_faq", true).apply()
        val f = open(R.id.navigation_instrument, bundleOf("id" to "IRO1FOLD0001", "title" to "فولاد")) as InstrumentFragment
        waitFor { f.binding.error.root.visibility == View.VISIBLE }
        // Only the retry box shows: no empty price bar, no heading without its value beside it.
        assertEquals(listOf("تلاش مجدد"), views(f.binding.root).filter { it.isShown && it is TextView && it.text.isNotEmpty() }.map { (it as TextView).text.toString() })
        assertTrue(!f.binding.viewPrices.isShown)
        touch(f.binding.error.btnRetry)
        waitFor { f.instrument != null }
        assertTrue(f.binding.viewPrices.isShown)
    }

    /**
     * The home «بورس» and «هم وزن» panes' «نمودار پیشرفته» open their index's day candles, valued
     * as the pane's index: the last closes at the pane's figure.
     */
    @Test
    fun theBoursePanesAdvancedChartShowsTheIndexCandles() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("showcase_faq", true).apply()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        // As after the day's close: the chart asks for candles up to the app's clock and an hour, the pane shows the seed's last day.
        AppState.serverClock = java.util.Date(AppState.serverClock.time + 86_400_000)
        touch(main.binding.navView.findViewById(R.id.navigation_home))
        for (index in listOf(0, 2)) {
            // The pane's tab (the tabs run right to left, «بورس» last); the pager slides to it as frames are drawn (computeScroll steps it).
            touch(shown().requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(4 - index)!!.view)
            val pager = shown().requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)
            val pane = shown().childFragmentManager.fragments.filterIsInstance<InfoFragment>().first { it.requireArguments().getInt("index") == index }.requireView()
            waitFor { pager.computeScroll(); pane.left == pager.scrollX }
            val figure = pane.findViewById<TextView>(R.id.txt_overall_index)
            waitFor { figure.text.isNotEmpty() }
            touch(pane.findViewById(R.id.btn_advanced_chart))
            val started = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == XChartActivity::class.java.name }
            val chart = Robolectric.buildActivity(XChartActivity::class.java, started).setup().get().chartView
            waitFor { chart.priceData.bars.size > 0 }
            val candles = chart.mainChart.candleData.getDataSetByLabel("@pRiCe", false) as com.github.mikephil.charting.data.CandleDataSet
            assertTrue(candles.entryCount > 1)
            assertEquals(figure.text.toString(), ir.lorritor.bourse.Helpers.formatNumber(Math.round((candles.getEntryForIndex(candles.entryCount - 1) as com.github.mikephil.charting.data.CandleEntry).close)))
        }
    }

    /** Puts [view] on the screen, takes it off and puts it back, as a reshown sheet or a recycled row does. */
    private fun <T : View> putBack(view: T): T {
        main.findViewById<ViewGroup>(android.R.id.content).addView(view)
        return ir.lorritor.bourse.putBack(view)
    }

    /** The chart sheets' toggle buttons, taken off the screen and put back, still turn on at a tap. */
    @Test
    fun chartButtonsPutBackStillToggle() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val horizontal = putBack(ir.lorritor.bourse.XChartButtonHorizontalComponent(main))
        horizontal.binding.container.performClick()
        assertEquals(android.graphics.Color.WHITE, horizontal.binding.txtTitle.currentTextColor)
        val vertical = putBack(ir.lorritor.bourse.XChartButtonVerticalComponent(main))
        vertical.binding.container.performClick()
        assertEquals(android.graphics.Color.WHITE, vertical.binding.txtTitle.currentTextColor)
    }

    /** The form parts, taken off the screen and put back, still take their setters. */
    @Test
    fun formPartsPutBackStillWork() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val upload = putBack(ir.lorritor.bourse.UploadImageComponent(main))
        upload.clearImage()
        assertEquals(View.GONE, upload.binding.imgCancel.visibility)
        val more = putBack(ir.lorritor.bourse.MembershipMoreComponent(main))
        more.startTitleMarquee()
        assertTrue(more.binding.txtTitle.isSelected)
        val header = putBack(ir.lorritor.bourse.TableHeaderSortableComponent(main))
        header.setText("نماد")
        assertEquals("نماد", header.getText())
        val comment = putBack(ir.lorritor.bourse.ui.social.SocialInsertTextComponent(main))
        comment.setText("سلام")
        assertEquals("سلام", comment.text)
    }
}
