package ir.lorritor.bourse.ui

import ir.lorritor.bourse.AppServerRule
import android.os.Looper
import ir.lorritor.bourse.rows
import ir.lorritor.bourse.serverCall
import ir.lorritor.bourse.shownFragment
import ir.lorritor.bourse.touch
import ir.lorritor.bourse.waitFor
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.ui.portfolio.NewPortfolioFragment
import ir.lorritor.bourse.ui.portfolio.PortfolioFragment
import ir.lorritor.bourse.ui.search.SearchFragment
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
import stubs.server.Store
import java.net.HttpURLConnection
import java.net.URL

/** The watchlist and portfolio tab and the my-signals tab, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class WatchlistSignalsJobsTest {
    @get:Rule val app = AppServerRule()
    private val server get() = app.server
    private lateinit var user: Store.User

    @Before
    fun start() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
            .edit().putString("device_id", "s4t4-device").apply()
        user = server.store.register("s4t4-device", "test", "", null)
        user.phone_number = "09120000000"
    }

    /** Sends a call as the user (what another screen of the app sent before). */
    private fun call(method: String, path: String, body: String): String {
        val c = URL(server.url() + "/" + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Bearer " + user.token)
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.use { String(it.readAllBytes()) }
    }

    private fun main(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        return main
    }

    private fun tab(main: MainActivity, id: Int): Fragment {
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = id
        shadowOf(Looper.getMainLooper()).idle()
        return shownFragment(main)
    }

    private inline fun <reified T : Fragment> child(tabs: Fragment): T {
        waitFor { tabs.childFragmentManager.fragments.any { it is T && it.view != null } }
        return tabs.childFragmentManager.fragments.first { it is T } as T
    }

    private fun texts(list: RecyclerView, id: Int): List<String> {
        rows(list)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    @Test
    fun watchlistShowsTheWatchedSymbols() {
        call("POST", "v2/watcher", """{"instrument_id":"IRO1FOLD0001"}""")
        val main = main()
        val watchlist = child<SearchFragment>(tab(main, R.id.navigation_search_tabs))
        val list = watchlist.requireView().findViewById<RecyclerView>(R.id.recycler_watcher)
        waitFor { "فولاد" in texts(list, R.id.txt_name) }
    }

    @Test
    fun portfolioShowsTheHoldings() {
        call("POST", "v2/portfolio", """{"instrument_id":"IRO1KHOD0001","count":100,"price":2000}""")
        val main = main()
        val tabs = tab(main, R.id.navigation_search_tabs)
        // The portfolio is the first of the tab's pages (the watchlist, the last, opens first).
        tabs.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val portfolio = child<PortfolioFragment>(tabs)
        val list = portfolio.requireView().findViewById<RecyclerView>(R.id.recycler_portfolio)
        waitFor { "خودرو" in texts(list, R.id.txt_name) }
        // The percent button switches the rows to values and keeps the choice; in move mode it is ignored.
        val prefs = PreferenceManager.getDefaultSharedPreferences(main)
        portfolio.requireView().findViewById<android.view.View>(R.id.btn_percent).performClick()
        assertFalse(prefs.getBoolean("portfolio_percent", true))
        portfolio.requireView().findViewById<android.view.View>(R.id.btn_move).performClick()
        portfolio.requireView().findViewById<android.view.View>(R.id.btn_percent).performClick()
        assertFalse(prefs.getBoolean("portfolio_percent", true))
        waitFor { "خودرو" in texts(list, R.id.txt_name) }
    }

    /** A holding's count edited to 0, which the server refuses, keeps its saved count in the holding's sheet. */
    @Test
    fun holdingEditTheServerRefusesKeepsTheSavedCount() {
        call("POST", "v2/portfolio", """{"instrument_id":"IRO1KHOD0001","count":100,"price":2000}""")
        val tabs = tab(main(), R.id.navigation_search_tabs)
        tabs.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val list = child<PortfolioFragment>(tabs).requireView().findViewById<RecyclerView>(R.id.recycler_portfolio)
        waitFor { "خودرو" in texts(list, R.id.txt_name) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.txt_name)?.text?.toString() == "خودرو" }
            .findViewById<android.view.View>(R.id.container).performClick()
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        sheet.findViewById<android.view.View>(R.id.btn_edit).performClick()
        sheet.findViewById<TextView>(R.id.edit_count).text = "0"
        sheet.findViewById<android.view.View>(R.id.btn_edit).performClick()
        waitFor { sheet.findViewById<android.view.View>(R.id.btn_edit).isEnabled }
        assertEquals("100", sheet.findViewById<TextView>(R.id.txt_count).text.toString())
    }

    /** A watched symbol's price changed on the server reaches its row through the stream. */
    @Test
    fun watchlistPricesComeLive() {
        call("POST", "v2/watcher", """{"instrument_id":"IRO1FOLD0001"}""")
        val watchlist = child<SearchFragment>(tab(main(), R.id.navigation_search_tabs))
        val list = watchlist.requireView().findViewById<RecyclerView>(R.id.recycler_watcher)
        waitFor { "5,740" in texts(list, R.id.txt_ltp) }
        // The rows are redrawn at most once in 5 s: the day trades on at the new price until they are.
        var n = 0
        waitFor {
            if (n++ % 25 == 0) call("POST", "_stub/day?id=IRO1FOLD0001&close=5800", "")
            "5,800" in texts(list, R.id.txt_ltp)
        }
    }

    /** A holding added by touch on the add sheet's confirm (opened by the page's add button) reaches the server and shows. */
    @Test
    fun holdingAddedByTouch() {
        // A returning user: the first start's drawer tips (which open the drawer over the page) were seen.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
            .edit().putBoolean("showcase_faq", true).apply()
        val main = main()
        val tabs = tab(main, R.id.navigation_search_tabs)
        tabs.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val portfolio = child<PortfolioFragment>(tabs)
        val add = portfolio.requireView().findViewById<android.view.View>(R.id.fab_new_portfolio)
        // The pager slides to the page as frames are drawn (computeScroll steps it).
        val pager = tabs.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)
        waitFor { pager.computeScroll(); IntArray(2).also { add.getLocationInWindow(it) }[0] >= 0 }
        touch(add)
        waitFor { main.supportFragmentManager.fragments.any { it is NewPortfolioFragment && it.view != null } }
        val sheet = main.supportFragmentManager.fragments.first { it is NewPortfolioFragment }.requireView()
        sheet.findViewById<TextView>(R.id.txt_instrument).text = "خودرو"
        sheet.findViewById<TextView>(R.id.edit_count).text = "100"
        sheet.findViewById<TextView>(R.id.edit_price).text = "2000"
        touch(sheet.findViewById(R.id.txt_confirm))
        val list = portfolio.requireView().findViewById<RecyclerView>(R.id.recycler_portfolio)
        waitFor { "خودرو" in texts(list, R.id.txt_name) }
        assertTrue(serverCall(server, "v2/portfolio", null, user.token).contains("IRO1KHOD0001"))
    }

    /** A held symbol's price changed on the server reaches its row through the stream (at the next redraw). */
    @Test
    fun portfolioPricesComeLive() {
        call("POST", "v2/portfolio", """{"instrument_id":"IRO1KHOD0001","count":100,"price":2000}""")
        val tabs = tab(main(), R.id.navigation_search_tabs)
        tabs.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val portfolio = child<PortfolioFragment>(tabs)
        val list = portfolio.requireView().findViewById<RecyclerView>(R.id.recycler_portfolio)
        waitFor { "2,371" in texts(list, R.id.txt_ltp) }
        call("POST", "_stub/day?id=IRO1KHOD0001&close=2500", "")
        // The percent button redraws the rows from the held list.
        waitFor {
            portfolio.requireView().findViewById<android.view.View>(R.id.btn_percent).performClick()
            "2,500" in texts(list, R.id.txt_ltp)
        }
    }

    @Test
    fun mySignalsListsTheAlarmsAndSmsNeedsGold() {
        call("POST", "v2/signals/my", """{"type":0,"subtype":0,"instrument_id":"IRO1FOLD0001"}""")
        val main = main()
        val mySignals = tab(main, R.id.navigation_my_signals)
        val list = mySignals.requireView().findViewById<RecyclerView>(R.id.recycler_my_signals)
        waitFor { "فولاد" in texts(list, R.id.txt_name) }
        // An unpaid user's SMS switch turns itself off again and nothing is sent.
        val sms = mySignals.requireView().findViewById<CompoundButton>(R.id.check_sms)
        sms.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sms.isChecked)
        assertFalse(user.alarm_sms)
    }

    /** When the list's route fails, the retry box shows with no spinner left over it. */
    @Test
    fun mySignalsFailureHidesTheSpinnerUnderTheRetryBox() {
        server.route("GET", "v2/signals/my") { throw IllegalStateException("down") }
        val main = main()
        val view = tab(main, R.id.navigation_my_signals).requireView()
        val retry = view.findViewById<android.view.View>(R.id.error)
        waitFor { retry.visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.GONE, view.findViewById<android.view.View>(R.id.loading).visibility)
    }

    /** An alarm whose deletion the server fails stays in the list, as it stays on the server. */
    @Test
    fun mySignalDeleteThatFailsKeepsTheAlarm() {
        call("POST", "v2/signals/my", """{"type":0,"subtype":0,"instrument_id":"IRO1FOLD0001"}""")
        var asked = false
        server.route("DELETE", "v2/signals/my") { asked = true; throw IllegalStateException("down") }
        val main = main()
        val list = tab(main, R.id.navigation_my_signals).requireView().findViewById<RecyclerView>(R.id.recycler_my_signals)
        waitFor { "فولاد" in texts(list, R.id.txt_name) }
        list.getChildAt(0).findViewById<android.view.View>(R.id.btn_delete).performClick()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_confirm).performClick()
        waitFor { asked }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("فولاد" in texts(list, R.id.txt_name))
    }

    @Test
    fun newSignalIsSavedOnTheServer() {
        val main = main()
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        tab(main, R.id.navigation_my_signals)
        // As the my-signals screen's new-alarm button opens it.
        nav.navigate(R.id.navigation_new_signal, android.os.Bundle().apply { putString("title", "هشدار جدید") })
        shadowOf(Looper.getMainLooper()).idle()
        val form = shownFragment(main).requireView()
        val kinds = form.findViewById<android.widget.Spinner>(R.id.spinner_indicator_type)
        waitFor { (kinds.adapter?.count ?: 0) > 0 }
        // A last-price alarm (the first kind of the values type) at or above 5000 on فولاد.
        form.findViewById<TextView>(R.id.txt_instrument).text = "فولاد"
        form.findViewById<TextView>(R.id.edit_value).text = "5000"
        form.findViewById<android.view.View>(R.id.btn_create_signal).performClick()
        waitFor { nav.currentDestination!!.id == R.id.navigation_my_signals }
        val saved = URL(server.url() + "/v2/signals/my").openConnection().apply {
            setRequestProperty("Authorization", "Bearer " + user.token)
        }.getInputStream().use { String(it.readAllBytes()) }
        assertTrue(saved, saved.contains("IRO1FOLD0001") && saved.contains("\"value_min\":5000"))
    }

    @Test
    fun signalHistoryShowsWhatFiredSinceTheAlarmWasSet() {
        // A price alarm (فولاد at or above 5000) set 20 days ago fired on each of the seed's ten days.
        call("POST", "v2/signals/my", """{"type":1,"subtype":0,"instrument_id":"IRO1FOLD0001","value_min":5000}""")
        call("POST", "_stub/signals/age?token=" + user.token + "&days=20", "")
        val main = main()
        // As the my-signals menu opens it.
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.navigation_signals_history)
        shadowOf(Looper.getMainLooper()).idle()
        val list = shownFragment(main).requireView().findViewById<RecyclerView>(R.id.recycler_signals_history)
        waitFor { rows(list) == 10 }
    }

    /** The watchlist's move mode (table rows under their header) and its card view list the watched symbol. */
    @Test
    fun watchlistMoveModeAndCardView() {
        call("POST", "v2/watcher", """{"instrument_id":"IRO1FOLD0001"}""")
        val watchlist = child<SearchFragment>(tab(main(), R.id.navigation_search_tabs)).requireView()
        val list = watchlist.findViewById<RecyclerView>(R.id.recycler_watcher)
        waitFor { "فولاد" in texts(list, R.id.txt_name) }
        watchlist.findViewById<android.view.View>(R.id.btn_move).performClick()
        assertTrue("فولاد" in texts(list, R.id.txt_name))
        watchlist.findViewById<android.view.View>(R.id.btn_move).performClick()
        watchlist.findViewById<android.view.View>(R.id.btn_collapse).performClick()
        assertTrue("فولاد" in texts(list, R.id.txt_name))
    }

    /** In move mode, a table row dragged to another place and then deleted by a long press is the one removed. */
    @Test
    fun watchlistRowMovedThenDeletedIsTheOneRemoved() {
        call("POST", "v2/watcher", """{"instrument_id":"IRO1FOLD0001"}""")
        call("POST", "v2/watcher", """{"instrument_id":"IRO1KHOD0001"}""")
        val watchlist = child<SearchFragment>(tab(main(), R.id.navigation_search_tabs)).requireView()
        val list = watchlist.findViewById<RecyclerView>(R.id.recycler_watcher)
        waitFor { texts(list, R.id.txt_name).containsAll(listOf("فولاد", "خودرو")) }
        watchlist.findViewById<android.view.View>(R.id.btn_move).performClick()
        val name = { position: Int -> rows(list); list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.txt_name).text.toString() }
        val last = name(2)
        // The drag of the second row over the first, as the list's touch helper reports it.
        (list.adapter as ir.tapsell.plus.ItemTouchHelperAdapter).onItemMove(2, 1)
        assertEquals(last, name(1))
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.container).performLongClick()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_confirm).performClick()
        waitFor { !serverCall(server, "v2/watcher", null, user.token).contains(if (last == "فولاد") "IRO1FOLD0001" else "IRO1KHOD0001") }
        assertEquals(listOf(if (last == "فولاد") "خودرو" else "فولاد"), (1..list.adapter!!.itemCount - 2).map(name))
    }

    /** The view button and check box, tapped while a pulled refresh loads, switch the view and keep to one choice. */
    @Test
    fun watchlistViewSwitchesWhileARefreshLoads() {
        call("POST", "v2/watcher", """{"instrument_id":"IRO1FOLD0001"}""")
        val fragment = child<SearchFragment>(tab(main(), R.id.navigation_search_tabs))
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_watcher)
        waitFor { "فولاد" in texts(list, R.id.txt_name) }
        fragment.onRefreshSwipe()
        fragment.requireView().findViewById<android.view.View>(R.id.btn_collapse).performClick()
        val check = fragment.requireView().findViewById<CompoundButton>(R.id.check_show_trade)
        assertTrue(check.isChecked)
        check.performClick()
        assertFalse(check.isChecked)
        waitFor { "فولاد" in texts(list, R.id.txt_name) }
        assertFalse(PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).getBoolean("watcher_collapse", true))
    }

    /** Each of the watchlist table's headings names the value under it (the day's volume, the month's mean volume, the month's return). */
    @Test
    fun watchlistTableHeadingsNameTheValuesUnderThem() {
        call("POST", "v2/watcher", """{"instrument_id":"IRO1FOLD0001"}""")
        val list = child<SearchFragment>(tab(main(), R.id.navigation_search_tabs)).requireView().findViewById<RecyclerView>(R.id.recycler_watcher)
        waitFor { "فولاد" in texts(list, R.id.txt_name) }
        val watched = com.google.gson.JsonParser.parseString(serverCall(server, "v2/watcher", null, user.token)).asJsonObject
            .getAsJsonArray("watcher")[0].asJsonObject
        val text = { row: Int, id: Int -> list.getChildAt(row).findViewById<TextView>(id).text.toString() }
        val columns = listOf(R.id.txt_efficiency_1_month, R.id.txt_efficiency_3_month)
        assertEquals(listOf(Helpers.formatCount(watched["instrument_vol"].asLong), Helpers.formatCount(Math.round(watched["instrument_avgVol1m"].asDouble))),
            columns.map { text(1, it) })
        assertEquals(listOf("حجم", "میانگین ماه", "بازدهی 1 ماهه"), (columns + R.id.txt_chart).map { text(0, it) })
    }

    /** An edited price alarm is saved as a price alarm with its new value. */
    @Test
    fun editedPriceAlarmStaysAPriceAlarm() {
        call("POST", "v2/signals/my", """{"type":1,"subtype":0,"instrument_id":"IRO1FOLD0001","value_min":5000}""")
        val main = main()
        val list = tab(main, R.id.navigation_my_signals).requireView().findViewById<RecyclerView>(R.id.recycler_my_signals)
        waitFor { "فولاد" in texts(list, R.id.txt_name) }
        list.getChildAt(0).findViewById<android.view.View>(R.id.btn_edit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val form = shownFragment(main).requireView()
        form.findViewById<TextView>(R.id.edit_value).text = "6000"
        form.findViewById<android.view.View>(R.id.btn_create_signal).performClick()
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        waitFor { nav.currentDestination!!.id == R.id.navigation_my_signals }
        val saved = URL(server.url() + "/v2/signals/my").openConnection().apply {
            setRequestProperty("Authorization", "Bearer " + user.token)
        }.getInputStream().use { String(it.readAllBytes()) }
        assertTrue(saved, saved.contains("\"type\":1,") && saved.contains("\"value_min\":6000"))
    }

    /** The portfolio page's groups sheet, as its groups button opens it. */
    private fun portfolioGroupsSheet(): android.app.Dialog {
        val tabs = tab(main(), R.id.navigation_search_tabs)
        tabs.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        child<PortfolioFragment>(tabs).requireView().findViewById<android.view.View>(R.id.btn_portfolio_groups).performClick()
        return org.robolectric.shadows.ShadowDialog.getLatestDialog()
    }

    /** A group saved on the groups sheet whose list failed to load reaches the server. */
    @Test
    fun portfolioGroupSavedWhenTheGroupListFailedReachesTheServer() {
        server.route("GET", "v2/portfolio/group") { throw IllegalStateException("down") }
        val sheet = portfolioGroupsSheet()
        waitFor { sheet.findViewById<android.view.View>(R.id.error).visibility == android.view.View.VISIBLE }
        sheet.findViewById<android.view.View>(R.id.txt_new).performClick()
        sheet.findViewById<TextView>(R.id.edit_name).text = "بلندمدت"
        sheet.findViewById<android.view.View>(R.id.btn_save).performClick()
        waitFor { serverCall(server, "v2/portfolio", null, user.token).contains("بلندمدت") }
    }

    /** A group added after a cancelled rename of another is added, and the other keeps its name. */
    @Test
    fun portfolioGroupAddedAfterACancelledRenameKeepsTheOther() {
        call("POST", "v2/portfolio/group", """{"name":"کوتاه"}""")
        val sheet = portfolioGroupsSheet()
        val list = sheet.findViewById<RecyclerView>(R.id.recycler_portfolio_groups)
        waitFor { rows(list) == 2 }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.btn_edit).performClick()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_cancel).performClick()
        sheet.findViewById<android.view.View>(R.id.txt_new).performClick()
        sheet.findViewById<TextView>(R.id.edit_name).text = "بلندمدت"
        sheet.findViewById<android.view.View>(R.id.btn_save).performClick()
        waitFor { serverCall(server, "v2/portfolio", null, user.token).contains("بلندمدت") }
        assertTrue(serverCall(server, "v2/portfolio", null, user.token).contains("کوتاه"))
    }

    /** The watcher groups sheet: «new» after an edit left with the back key adds a group; the edited one keeps its name. */
    @Test
    fun newWatcherGroupAfterAnAbandonedEditIsAdded() {
        call("POST", "v2/watcher/group", """{"name":"الف"}""")
        val watchlist = child<SearchFragment>(tab(main(), R.id.navigation_search_tabs)).requireView()
        watchlist.findViewById<android.view.View>(R.id.btn_watcher_groups).performClick()
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val groups = sheet.findViewById<RecyclerView>(R.id.recycler_watcher_groups)
        waitFor { rows(groups) == 2 }
        groups.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.btn_edit).performClick()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel()
        sheet.findViewById<android.view.View>(R.id.txt_new).performClick()
        val name = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        name.findViewById<android.widget.EditText>(R.id.edit_name).setText("ب")
        name.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        waitFor { "\"ب\"" in serverCall(server, "v2/watcher/group", null, user.token) }
        assertTrue(serverCall(server, "v2/watcher/group", null, user.token).contains("\"الف\""))
    }
}
