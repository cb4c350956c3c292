package ir.lorritor.bourse.ui

import ir.lorritor.bourse.ui.strategy.StrategyFragment
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ir.lorritor.bourse.AppServerRule
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.ui.filtermodel.CreateFilterModelFragment
import ir.lorritor.bourse.ui.filtermodel.FilterModelFragment
import ir.lorritor.bourse.ui.portfolio.PortfolioFragment
import ir.lorritor.bourse.rows
import ir.lorritor.bourse.shownFragment
import ir.lorritor.bourse.touch
import ir.lorritor.bourse.views
import ir.lorritor.bourse.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.Store
import java.util.Date
import java.net.HttpURLConnection
import java.net.URL

/** Filter models, strategies and options (the jobs not in FilterStrategyJobsTest/OptionJobsTest), as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class FilterStrategyMoreJobsTest {
    @get:Rule val app = AppServerRule()
    private lateinit var user: Store.User

    @Before
    fun user() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
            .edit().putString("device_id", "p10-device").apply()
        user = app.server.store.register("p10-device", "test", "", null)
        user.phone_number = "09120000001"
    }

    private fun main(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        return main
    }

    private fun screen(main: MainActivity): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        return shownFragment(main)
    }

    private fun open(main: MainActivity, destination: Int, args: Bundle? = null): Fragment {
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(destination, args)
        return screen(main)
    }

    private fun click(root: View, text: String) =
        views(root).first { it is TextView && it.text.toString() == text && it.isShown }.performClick()

    /** Sends a call as the user (what another screen of the app sent before), returns the answer. */
    private fun call(path: String, body: String, as_: Store.User = user): String {
        val c = URL(app.server.url() + "/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.setRequestProperty("Authorization", "Bearer " + as_.token)
        c.doOutput = true
        c.setRequestProperty("Content-Type", if (body.startsWith("{")) "application/json" else "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.use { String(it.readAllBytes()) }
    }

    private fun field(json: String, name: String) = Regex("\"$name\":\"([^\"]+)\"").find(json)!!.groupValues[1]

    /** Close price above value (FilterRoutes' price filter). */
    private fun above(value: Int) = """{"type":{"type":0,"priceType":0,"p1":0,"p2":0,"p3":0,"p4":0},
        "condition":{"type":0,"value1":$value,"value2":0},"time":0,"shift":0}"""

    private fun saveFilterModel(name: String, value: Int) = field(call("v2/filtermodel",
        """{"name":"$name","filters":[${above(value)}],"share":false,"price":0,"hide_conditions":false,"exp":""}"""), "id")

    /** Close price below value. */
    private fun below(value: Int) = above(value).replace("\"condition\":{\"type\":0", "\"condition\":{\"type\":1")

    private fun saveStrategy(name: String, value: Int, sell: String = "") = field(call("v2/strategy",
        """{"name":"$name","buy_filters":[${above(value)}],"sell_filters":[$sell],"share":false,"price":0,"hide_conditions":false,"buy_exp":"","sell_exp":""}"""), "id")

    private fun cell(list: RecyclerView, position: Int, id: Int): String {
        rows(list)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /** A bottom tab's page (the page at position [page] picked first), once it has its view. */
    private inline fun <reified T : Fragment> tab(main: MainActivity, id: Int, page: Int?): View {
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = id
        val tabs = screen(main)
        if (page != null) tabs.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(page)!!.select()
        waitFor { tabs.childFragmentManager.fragments.any { it is T && it.view != null } }
        return tabs.childFragmentManager.fragments.first { it is T }.requireView()
    }

    /** On the option strategy screen: ticks فولاد and goes on. */
    private fun pickFoolad(screen: View) {
        val stocks = screen.findViewById<RecyclerView>(R.id.recycler_stocks)
        waitFor { rows(stocks) == 5 }
        click(stocks, "فولاد")
        screen.findViewById<View>(R.id.btn_next).performClick()
    }

    /** On the create screen: a price (last price) condition of the kind named, against value. */
    private fun priceCondition(main: MainActivity, kind: String, value: String) {
        val create = screen(main) as CreateFilterModelFragment
        val root = create.requireView()
        click(root, "قیمت"); click(root, "آخرین قیمت"); click(root, kind)
        root.findViewById<EditText>(R.id.edit_value1).setText(value)
        root.findViewById<View>(R.id.btn_save).performClick()
    }

    /** A new filter of two conditions picked on the condition screen is saved and run; only فولاد meets both. */
    @Test
    fun aNewFilterOfTwoConditionsReturnsTheInstrumentsMeetingBoth() {
        val main = main()
        tab<FilterModelFragment>(main, R.id.navigation_filtermodel, null).findViewById<View>(R.id.fab_new_filtermodel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_new_filtermodel).performClick()
        for ((kind, value) in listOf("بیشتر از" to "3000", "کمتر از" to "6000")) {
            screen(main).requireView().findViewById<View>(R.id.btn_add_condition).performClick()
            priceCondition(main, kind, value)
        }
        val edit = screen(main).requireView()
        val conditions = edit.findViewById<RecyclerView>(R.id.recycler_conditions)
        assertEquals(3, rows(conditions)) // two conditions and the add row
        // Run with no name asks for one first.
        edit.findViewById<View>(R.id.btn_run_filtermodel).performClick()
        val named = ShadowDialog.getLatestDialog()
        named.findViewById<EditText>(R.id.edit_name).setText("بین سه و شش هزار")
        named.findViewById<View>(R.id.btn_confirm).performClick()
        edit.findViewById<View>(R.id.btn_run_filtermodel).performClick()
        waitFor { screen(main).view?.findViewById<RecyclerView>(R.id.recycler_search_filtermodel)?.let { rows(it) == 1 } == true }
        val list = screen(main).requireView().findViewById<RecyclerView>(R.id.recycler_search_filtermodel)
        assertEquals("فولاد", cell(list, 0, R.id.txt_instrument_name))
    }

    /** A live filter's history lists the instrument that came to meet it on the last day (فولاد passed 5720), not one that met it before. */
    @Test
    fun liveFilterHistoryListsTheInstrumentsThatCameToMeetIt() {
        val id = saveFilterModel("بالای ۵۷۲۰", 5720)
        call("v2/filterlive", "id=$id&tf=1440&fr=1")
        val main = main()
        val list = open(main, R.id.navigation_live_filtermodel_history, Bundle()).requireView().findViewById<RecyclerView>(R.id.recycler_signals_history)
        waitFor { rows(list) == 1 }
        assertEquals("فولاد", cell(list, 0, R.id.txt_instrument_name))
        assertEquals("(" + Helpers.formatNumber(5740) + ")", cell(list, 0, R.id.txt_price))
    }

    /** A live strategy reports its entry on the last day on the watched symbols. */
    @Test
    fun liveStrategyHistoryListsTheLastDaysEntries() {
        val id = saveStrategy("ورود بالای ۵۷۲۰", 5720)
        call("v2/strategylive", "id=$id&ins=فولاد&ins=شپنا&tf=1440")
        val main = main()
        val list = open(main, R.id.navigation_live_strategy_history, Bundle()).requireView().findViewById<RecyclerView>(R.id.recycler_signals_history)
        waitFor { rows(list) == 1 }
        assertEquals("فولاد", cell(list, 0, R.id.txt_instrument_name))
        assertEquals("خرید", cell(list, 0, R.id.txt_is_buy))
    }

    /** My shared filters list each share's price and what its sales brought (one copy bought by another user). */
    @Test
    fun mySharedFilterShowsItsSales() {
        val id = saveFilterModel("بالای سه هزار", 3000)
        val code = field(call("v2/filtermodel/share/code", "id=$id&def=&p=5000&hc=false&un=test"), "share_code")
        val buyer = app.server.store.register("p10-buyer", "buyer", "", null).apply { credit = 6000 }
        call("v2/filtermodel/share/verify", "code=$code", buyer)
        assertEquals(1000, buyer.credit)
        val main = main()
        val list = open(main, R.id.navigation_filtermodelshare, Bundle()).requireView().findViewById<RecyclerView>(R.id.recycler_filtermodelshare)
        waitFor { rows(list) == 1 }
        assertEquals(code, cell(list, 0, R.id.txt_share_code))
        assertEquals(Helpers.formatNumber(1), cell(list, 0, R.id.txt_filter_all_purchase_count))
        assertEquals(Helpers.formatNumber(5000), cell(list, 0, R.id.txt_filter_all_purchase_amount))
    }

    /** My shared filter's row edits the share (a description and a price) and then ends it. */
    @Test
    fun mySharedFilterIsEditedAndEnded() {
        val id = saveFilterModel("بالای سه هزار", 3000)
        val code = field(call("v2/filtermodel/share/code", "id=$id&def=&p=0&hc=false&un=test"), "share_code")
        val main = main()
        val list = open(main, R.id.navigation_filtermodelshare, Bundle()).requireView().findViewById<RecyclerView>(R.id.recycler_filtermodelshare)
        waitFor { rows(list) == 1 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_edit).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.edit_def).setText("قیمت پایانی بالای سه هزار")
        sheet.findViewById<android.widget.CheckBox>(R.id.check_share_price).isChecked = true
        sheet.findViewById<EditText>(R.id.edit_share_price).setText("2000")
        sheet.findViewById<View>(R.id.txt_confirm).performClick()
        waitFor { !sheet.isShowing }
        assertTrue(call("v2/filtermodel/share/verify", "code=$code&info=true").contains("\"price\":2000"))
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        waitFor { rows(list) == 0 }
    }

    /** A shared strategy's details show its back-test: two trades, فولاد (+4.55%) before شپنا (+2.45%). */
    @Test
    fun strategyDetailsShowItsTradesAndBestInstruments() {
        val id = saveStrategy("بالای سه هزار", 3000)
        val code = field(call("v2/strategy/share/code", "id=$id&def=&p=0&hc=false&un=test"), "share_code")
        val main = main()
        val details = open(main, R.id.navigation_strategy_details, Bundle().apply { putString("code", code) }).requireView()
        waitFor { details.findViewById<TextView>(R.id.txt_name).text.toString() == "بالای سه هزار" }
        assertEquals("2", details.findViewById<TextView>(R.id.txt_trades).text.toString())
        assertEquals(listOf("فولاد", "%4.55", "1", "شپنا", "%2.45", "1"), texts(details.findViewById(R.id.table_efficient_instruments)))
    }

    /** The options hub offers a trial once; taking it makes the user an option member for its days. */
    @Test
    fun optionHubGivesTheTrialOnce() {
        val main = main()
        val hub = open(main, R.id.navigation_option).requireView()
        val status = hub.findViewById<TextView>(R.id.txt_membership_option)
        val trial = hub.findViewById<View>(R.id.btn_trial_membership_option)
        waitFor { status.text.toString() == "(فاقد اشتراک مخصوص آپشن)" && trial.visibility == View.VISIBLE }
        trial.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        waitFor { status.text.toString().startsWith("اشتراک مخصوص آپشن فعال تا") }
        assertEquals(View.GONE, trial.visibility)
        assertEquals(3L, Math.round((user.membership_option!!.time - System.currentTimeMillis()) / 86_400_000.0))
    }

    /** The option chain's purchase button (navigation_activate_option) opens the membership screen with the option packages. */
    @Test
    fun optionChainPurchaseOpensTheOptionMembership() {
        val main = main()
        val chain = open(main, R.id.navigation_option_chain, Bundle().apply { putString("id", ""); putString("title", "") }).requireView()
        val limit = chain.findViewById<View>(R.id.limit)
        waitFor { limit.visibility == View.VISIBLE }
        limit.findViewById<View>(R.id.btn_purchase).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        assertEquals(R.id.navigation_membership, nav.currentDestination!!.id)
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getBoolean("option"))
    }

    /**
     * An option member picks فولاد and the covered call; the row of its at-the-money call (ضفولاد5740) draws the
     * payoff from the chain's prices: the premium (the call's bid, 169) until the strike, nothing at the break-even (5740 - 169).
     * Its price labels are drawn turned (-45°), apart from one another, inside the chart.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // real text widths
    fun optionStrategyDrawsThePayoffFromTheChainsPrices() {
        val main = main()
        user.membership_option = Date(System.currentTimeMillis() + 30L * 86_400_000L)
        val screen = open(main, R.id.navigation_option_strategy, Bundle().apply { putString("id", ""); putString("title", "") }).requireView()
        pickFoolad(screen)
        val strategies = screen.findViewById<RecyclerView>(R.id.recycler_strategies)
        rows(strategies)
        // The strategy rows take the click on the row.
        var strategy: View = views(strategies).first { it is TextView && it.text.toString() == "Covered" }
        while (strategy.parent !== strategies) strategy = strategy.parent as View
        strategy.performClick()
        val table = screen.findViewById<View>(R.id.table_sortable_warrant)
        waitFor { texts(table).any { it.startsWith("ضفولاد5740") } }
        var row: View = views(table).first { it is TextView && it.text.startsWith("ضفولاد5740") }
        while (row !is android.widget.TableRow) row = row.parent as View
        row.performClick()
        // A member is not offered the membership.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.limit).visibility)
        val chart = ShadowDialog.getLatestDialog().findViewById<com.github.mikephil.charting.charts.LineChart>(R.id.chart_market_depth)
        val points = chart.data.dataSets.flatMap { set -> set.values.map { it.x.toInt() to it.y.toInt() } }
        assertTrue(points.toString(), points.containsAll(listOf(5740 to 169, 5571 to 0)))
        val labels = xLabels(chart)
        val text = labels.map { it.toList() }.toString()
        assertTrue(text, labels.size > 1 && labels.all { Math.abs(it[3] - it[1]) > 1f && inside(it, chart) })
        assertTrue(text, labels.zipWithNext().all { (a, b) -> apart(a, b) })
    }

    /** The portfolio's strategy picker runs a strategy on the held symbols: فولاد enters (above 3000), خودرو never does. */
    @Test
    fun portfolioStrategyPickerRunsAStrategyOnTheHoldings() {
        saveStrategy("بالای سه هزار", 3000)
        call("v2/portfolio", """{"instrument_id":"IRO1KHOD0001","count":100,"price":2000}""")
        call("v2/portfolio", """{"instrument_id":"IRO1FOLD0001","count":100,"price":5000}""")
        val main = main()
        // The portfolio is the first page of the watchlist tab.
        val portfolio = tab<PortfolioFragment>(main, R.id.navigation_search_tabs, 0)
        waitFor { rows(portfolio.findViewById(R.id.recycler_portfolio)) > 0 }
        portfolio.findViewById<View>(R.id.btn_run_strategy).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val strategies = sheet.findViewById<RecyclerView>(R.id.recycler_strategies)
        waitFor { rows(strategies) == 1 }
        strategies.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card).performClick()
        val results = sheet.findViewById<RecyclerView>(R.id.recycler_search_strategy)
        waitFor { rows(results) == 1 }
        assertEquals("فولاد", cell(results, 0, R.id.txt_instrument_name))
        assertEquals("خرید", cell(results, 0, R.id.txt_stat))
    }

    /** The option strategies stay for option members: a simple strategy (stock insurance) is refused with the membership offer. */
    @Test
    fun optionStrategiesAreForOptionMembers() {
        val main = main()
        open(main, R.id.navigation_option_simple).requireView().findViewById<View>(R.id.more_component_option_insurance).performClick()
        val screen = screen(main).requireView()
        pickFoolad(screen)
        val limit = screen.findViewById<View>(R.id.limit)
        waitFor { limit.findViewById<TextView>(R.id.txt_limit).text.toString() == "دستیار استراتژی آپشن برای اعضای اشتراک آپشن است." }
        assertEquals(View.VISIBLE, limit.visibility)
        limit.findViewById<View>(R.id.btn_purchase).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_membership, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination!!.id)
    }

    /** The hub's membership box: a member in the last week of the membership is offered the renewal, with no trial after it was used. */
    @Test
    fun optionHubOffersTheRenewalInTheLastWeek() {
        call("v2/option/trial", "")
        val main = main()
        val hub = open(main, R.id.navigation_option).requireView()
        val buy = hub.findViewById<TextView>(R.id.btn_buy_membership_option)
        waitFor { buy.text.toString() == "تمدید اشتراک آپشن" }
        assertEquals(View.GONE, hub.findViewById<View>(R.id.btn_trial_membership_option).visibility)
    }

    /** The condition screen's previous skips the levels passed by (a price has no parameters); a filter with no condition is not saved. */
    @Test
    fun conditionScreenStepsBackOverSkippedLevelsAndAFilterNeedsACondition() {
        val main = main()
        val edit = open(main, R.id.navigation_new_filtermodel, Bundle().apply { putString("title", "فیلتر جدید") }).requireView()
        edit.findViewById<TextView>(R.id.txt_name).text = "بی شرط"
        edit.findViewById<View>(R.id.btn_run_filtermodel).performClick()
        assertEquals(R.id.navigation_new_filtermodel, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination!!.id)
        edit.findViewById<View>(R.id.btn_add_condition).performClick()
        val create = screen(main) as CreateFilterModelFragment
        click(create.requireView(), "قیمت"); click(create.requireView(), "آخرین قیمت")
        assertEquals(4, create.level)
        create.requireView().findViewById<View>(R.id.btn_previous).performClick()
        assertEquals(2, create.level)
    }

    /** A strategy's run button starts it live on the symbol typed in its sheet. */
    @Test
    fun strategyRunButtonStartsItLive() {
        saveStrategy("بالای سه هزار", 3000)
        val main = main()
        val tabs = open(main, R.id.navigation_strategy, Bundle().apply { putString("instrument_name", "") })
        waitFor { tabs.childFragmentManager.fragments.any { it is StrategyFragment && it.view != null } }
        val list = tabs.childFragmentManager.fragments.first { it is StrategyFragment }.requireView().findViewById<RecyclerView>(R.id.recycler_strategy)
        waitFor { rows(list) == 1 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_run).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<TextView>(R.id.txt_instrument).text = "فولاد"
        sheet.findViewById<View>(R.id.txt_confirm).performClick()
        waitFor { !sheet.isShowing }
    }

    /** A new strategy takes a buy condition and, on its sell segment, a sell condition; then it can be run. */
    @Test
    fun newStrategyTakesBuyAndSellConditions() {
        val main = main()
        open(main, R.id.navigation_new_strategy, Bundle().apply { putString("title", "استراتژی جدید"); putString("instrument_name", "") })
            .requireView().findViewById<View>(R.id.btn_add_condition).performClick()
        priceCondition(main, "بیشتر از", "3000")
        screen(main).requireView().findViewById<ViewGroup>(R.id.segmented_filter_type).getChildAt(1).performClick()
        screen(main).requireView().findViewById<View>(R.id.btn_add_condition).performClick()
        priceCondition(main, "کمتر از", "6000")
        val edit = screen(main).requireView()
        assertEquals(2, rows(edit.findViewById(R.id.recycler_conditions))) // the sell condition and the add row
        assertTrue(edit.findViewById<View>(R.id.btn_run_strategy).isEnabled)
    }

    /** The portfolio's strategy picker, run with «بالای سه هزار» on فولاد (one trade, still open), once its result is bound. */
    private fun pickerResults(): android.app.Dialog {
        saveStrategy("بالای سه هزار", 3000)
        call("v2/portfolio", """{"instrument_id":"IRO1FOLD0001","count":100,"price":5000}""")
        val portfolio = tab<PortfolioFragment>(main(), R.id.navigation_search_tabs, 0)
        waitFor { rows(portfolio.findViewById(R.id.recycler_portfolio)) > 0 }
        // Clicks, as in the test above: the tab pager lays the portfolio page off the window here, and the card's delete
        // button covers the card's centre.
        portfolio.findViewById<View>(R.id.btn_run_strategy).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val strategies = sheet.findViewById<RecyclerView>(R.id.recycler_strategies)
        waitFor { strategies.findViewHolderForAdapterPosition(0) != null }
        strategies.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card).performClick()
        val results = sheet.findViewById<RecyclerView>(R.id.recycler_search_strategy)
        waitFor { results.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.txt_profit)?.width ?: 0 > 0 }
        return sheet
    }

    /** A touch on a result's details icon opens the dialog with its trade under the five headings, in the row's order. */
    @Test
    fun strategyPickerDetailsListTheTradesUnderTheirHeadings() {
        val sheet = pickerResults()
        touch(sheet.findViewById<RecyclerView>(R.id.recycler_search_strategy).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.btn_details))
        val table = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.table_strategy_details)
        assertEquals(listOf("بازدهی", "قیمت خروج", "تاریخ خروج", "قیمت ورود", "تاریخ ورود"), texts(table.getChildAt(0)))
        assertEquals(listOf("4.55%", "-", "-", Helpers.formatNumber(5490)), texts(table.getChildAt(1)).take(4))
    }

    /** After the switch («بازده کلی») the heading's return column and the row's share their left and right. */
    @Test
    fun strategyPickerReturnsStayInTheHeadingsColumnAfterTheSwitch() {
        val sheet = pickerResults()
        touch(sheet.findViewById(R.id.check_search_strategy_efficiency))
        val heading = sheet.findViewById<TextView>(R.id.txt_header_efficiency)
        val results = sheet.findViewById<RecyclerView>(R.id.recycler_search_strategy)
        waitFor { heading.text.toString() == "بازده کلی" && results.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.txt_profit)?.text?.isNotEmpty() == true }
        val profit = results.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.txt_profit)
        assertEquals(heading.left to heading.right, profit.left to profit.right)
    }

    /** A back-test of فولاد entering above 5500 and leaving below 5580 (5520 → 5570, then 5610 still open), on its results page. */
    private fun backTest(main: MainActivity): View {
        val id = saveStrategy("بالای ۵۵۰۰", 5500, below(5580))
        return open(main, R.id.navigation_search_strategy, Bundle().apply {
            putString("id", id); putString("title", "استراتژی بالای ۵۵۰۰"); putStringArray("instruments", arrayOf("فولاد")); putString("instrument_id", "IRO1FOLD0001")
        }).requireView()
    }

    /** Where a text view's words are drawn, left to right in the window. */
    private fun words(view: TextView): ClosedFloatingPointRange<Float> {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.totalPaddingLeft
        val lines = 0 until view.layout.lineCount
        return x + lines.minOf { view.layout.getLineLeft(it) }..x + lines.maxOf { view.layout.getLineRight(it) }
    }

    /** The back-test's trades stand under the five headings, in the row's order, each cell's words apart from the next. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // real text widths
    fun strategyBackTestTradesStandUnderTheirHeadings() {
        val table = backTest(main()).findViewById<ViewGroup>(R.id.table_search_filtermodel)
        waitFor { table.childCount == 3 && table.getChildAt(2).width > 0 }
        assertEquals(listOf("بازدهی", "قیمت خروج", "تاریخ خروج", "قیمت ورود", "تاریخ ورود"), texts(table.getChildAt(0)))
        val headings = views(table.getChildAt(0)).filterIsInstance<TextView>().map(::words)
        for (row in 1..2) {
            val cells = views(table.getChildAt(row)).filterIsInstance<TextView>().map(::words)
            val text = "${texts(table.getChildAt(row))}: $cells under $headings"
            // Each cell's words share some width with its heading's and none with another heading's.
            for ((i, cell) in cells.withIndex()) for ((j, heading) in headings.withIndex())
                assertEquals(text, i == j, cell.start < heading.endInclusive && heading.start < cell.endInclusive)
            assertTrue(text, cells.sortedBy { it.start }.zipWithNext().all { (a, b) -> b.start - a.endInclusive >= 8 })
        }
    }

    /** At 320 dp a failed back-test's «تلاش مجدد» stands clear of «محاسبه کارمزد خرید و فروش», and its touch runs it again. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // real text heights
    fun failedBackTestsRetryStandsClearOfTheCommissionLine() {
        val main = main()
        val runs = java.util.concurrent.atomic.AtomicInteger()
        app.server.route("POST", "v2/strategy/search") { runs.incrementAndGet(); throw IllegalStateException("down") }
        val page = backTest(main)
        val error = page.findViewById<View>(R.id.error)
        waitFor { error.visibility == View.VISIBLE && error.height > 0 }
        val span = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1].let { it until it + v.height } }
        val box = span(error)
        val line = span(page.findViewById(R.id.check_commission))
        assertTrue("$box over $line", box.last < line.first || box.first > line.last)
        touch(error.findViewById(R.id.btn_retry))
        waitFor { runs.get() == 2 }
    }

    /** The portfolio's strategy picker: a second strategy that finds nothing shows «موردی یافت نشد», not the first one's rows; back hides it. */
    @Test
    fun strategyPickerRunThatFindsNothingDropsTheEarlierRows() {
        saveStrategy("بالای سه هزار", 3000)
        saveStrategy("بالای یک میلیون", 1000000)
        call("v2/portfolio", """{"instrument_id":"IRO1FOLD0001","count":100,"price":5000}""")
        val portfolio = tab<PortfolioFragment>(main(), R.id.navigation_search_tabs, 0)
        waitFor { rows(portfolio.findViewById(R.id.recycler_portfolio)) > 0 }
        portfolio.findViewById<View>(R.id.btn_run_strategy).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val strategies = sheet.findViewById<RecyclerView>(R.id.recycler_strategies)
        val results = sheet.findViewById<RecyclerView>(R.id.recycler_search_strategy)
        val empty = sheet.findViewById<View>(R.id.txt_empty)
        val run = { name: String ->
            waitFor { rows(strategies) == 2 }
            val at = (0..1).first { cell(strategies, it, R.id.txt_name) == name }
            strategies.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.card).performClick()
            waitFor { sheet.findViewById<TextView>(R.id.txt_title).text.toString() == "نتیجه استراتژی $name" }
        }
        run("بالای سه هزار")
        assertEquals(1, rows(results))
        sheet.findViewById<View>(R.id.txt_back).performClick()
        run("بالای یک میلیون")
        assertEquals(0, rows(results))
        assertEquals(View.VISIBLE, empty.visibility)
        sheet.findViewById<View>(R.id.txt_back).performClick()
        assertEquals(View.GONE, empty.visibility)
    }

    /** A live strategy's history page the server fails (500) is asked again by the next scroll, not skipped. */
    @Test
    fun aFailedLiveStrategyHistoryPageIsAskedAgain() {
        val id = saveStrategy("ورود بالای ۵۷۲۰", 5720)
        call("v2/strategylive", "id=$id&ins=فولاد&tf=1440")
        val history = ir.lorritor.bourse.handlerOf(app.server, "GET v2/strategylive/history")
        val pages = java.util.concurrent.CopyOnWriteArrayList<String>()
        app.server.route("GET", "v2/strategylive/history") { pages.add(it.param("page")); if (pages.size == 2) stubs.server.StubServer.Status(500, "x") else history.handle(it) }
        val main = main()
        val page = open(main, R.id.navigation_live_strategy_history, Bundle()).requireView()
        val list = page.findViewById<RecyclerView>(R.id.recycler_signals_history)
        waitFor { rows(list) == 1 }
        list.smoothScrollBy(0, 100)
        waitFor { page.findViewById<View>(R.id.error).visibility == View.VISIBLE }
        list.smoothScrollBy(0, 100)
        waitFor { pages.size == 3 }
        assertEquals(listOf("1", "2", "2"), pages)
    }
}
