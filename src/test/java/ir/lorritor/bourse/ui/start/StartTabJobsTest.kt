package ir.lorritor.bourse.ui.start

import ir.lorritor.bourse.AppServerRule
import android.os.Bundle
import ir.lorritor.bourse.shownFragment
import ir.lorritor.bourse.layOut
import ir.lorritor.bourse.touch
import ir.lorritor.bourse.waitFor
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.PrefsStore
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.ApiCallbacks.GeneralSignalType
import ir.lorritor.bourse.ui.MarketMapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The start tab's categories and buttons, opened as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class StartTabJobsTest {
    @get:Rule val app = AppServerRule()
    private val server get() = app.server
    private lateinit var main: MainActivity

    private fun prefs() = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())

    /** The device's user registered with a phone number, a member when asked. */
    private fun registered(member: Boolean) {
        prefs().edit().putString("device_id", "member-device").apply()
        val user = server.store.register("member-device", "test", "", null)
        user.phone_number = "09120000000"
        user.membership = if (member) Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000) else null
    }

    private fun launch() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shown(): Fragment =
        shownFragment(main)

    private fun destination() = Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination!!.id

    /** Starts the app and taps the start grid's category of the type. */
    private fun tap(type: GeneralSignalType): Fragment {
        launch()
        val grid = main.findViewById<RecyclerView>(R.id.recycler_general_signals_category)
        rows(grid)
        val row = (0 until grid.adapter!!.itemCount).mapNotNull { grid.findViewHolderForAdapterPosition(it)?.itemView }
            .first { it.findViewById<TextView>(R.id.txt_name).text == type.title }
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shown()
    }

    private fun navigate(destination: Int, args: Bundle? = null): Fragment {
        launch()
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(destination, args)
        shadowOf(Looper.getMainLooper()).idle()
        return shown()
    }

    private fun rows(list: RecyclerView): Int {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        return list.adapter?.itemCount ?: 0
    }

    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun collect(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(view)
        return out
    }

    @Test
    fun maxDiffListsTheInstrumentsThatClosedUp() {
        // On the seed's last day all five instruments closed above the day before.
        val signals = tap(GeneralSignalType.MAX_DIFF_POSITIVE)
        val list = signals.requireView().findViewById<RecyclerView>(R.id.recycler_general_signals_category)
        waitFor { rows(list) == 5 }
        val names = (0 until 5).flatMap { texts(list.findViewHolderForAdapterPosition(it)!!.itemView) }
        assertTrue(names.toString(), "فولاد" in names)
    }

    /** The start grid's tile at the position, scrolled into view on the screen. */
    private fun tile(at: Int): View? {
        layOut(main.window.decorView)
        val grid = main.findViewById<RecyclerView>(R.id.recycler_general_signals_category)
        grid.scrollToPosition(at)
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(grid.height, View.MeasureSpec.EXACTLY))
        grid.layout(grid.left, grid.top, grid.right, grid.bottom)
        return grid.findViewHolderForAdapterPosition(at)?.itemView
    }

    /** Touches the start grid's tile of the type where a finger touches it; returns the count it showed. */
    private fun touchTile(type: GeneralSignalType): String {
        for (at in 0 until main.findViewById<RecyclerView>(R.id.recycler_general_signals_category).adapter!!.itemCount) {
            val tile = tile(at) ?: continue
            if (tile.findViewById<TextView>(R.id.txt_name).text != type.title) continue
            val count = tile.findViewById<TextView>(R.id.txt_count).text.toString()
            touch(tile)
            return count
        }
        throw AssertionError(type.title)
    }

    @Test
    fun hammerTileListsTheHammerInstrument() {
        // وبملت's last bar (open 2,080, low 1,900, close 2,100) is a hammer; its tile opens a list that holds it.
        registered(member = false)
        launch()
        touchTile(GeneralSignalType.HAMMER)
        val list = shown().requireView().findViewById<RecyclerView>(R.id.recycler_general_signals_category)
        waitFor { rows(list) == 1 }
        assertEquals("وبملت", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.txt_name).text.toString())
    }

    @Test
    fun eachTileOnceCountedZeroCountsTheRowsItsPageLists() {
        // The tiles whose count the stand-in left at 0 (or counted by another rule than its list's).
        registered(member = false)
        launch()
        waitFor { tile(0)?.findViewById<TextView>(R.id.txt_count)?.text?.isNotEmpty() == true }
        val lists = mapOf(GeneralSignalType.HAMMER to R.id.recycler_general_signals_category, GeneralSignalType.QUEUE_GONE_POSITIVE to R.id.recycler_general_signals_category,
            GeneralSignalType.QUEUE_GONE_NEGATIVE to R.id.recycler_general_signals_category, GeneralSignalType.TOMORROW_QUEUES to R.id.recycler_general_signals_category,
            GeneralSignalType.RESISTANCE_SUPPORT to R.id.segmented_ressup_type, GeneralSignalType.WARRANT to R.id.table_warrant,
            GeneralSignalType.ASSEMBLY to R.id.recycler_assemblies, GeneralSignalType.SHAREHOLDERS to R.id.recycler_shareholders_today)
        for ((type, id) in lists) {
            val count = touchTile(type)
            val page = shown().requireView()
            // The support and resistance rows stand under two segments, each heading its number of rows.
            val listed = {
                when (val v = page.findViewById<View>(id)) {
                    is RecyclerView -> rows(v)
                    is android.widget.TableLayout -> v.childCount
                    else -> Regex("\\((\\d+)\\)").findAll(texts(v).joinToString()).sumOf { it.groupValues[1].toInt() }
                }
            }
            waitFor { listed() > 0 }
            assertEquals(type.title, count, listed().toString())
            main.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun anOverPullOnTheBuySignalListKeepsItsRows() {
        // A finger dragging the list up past its end pulls its edge (EdgeEffectCompat.onPullDistance).
        registered(member = true)
        val list = navigate(R.id.navigation_buy_signals).requireView().findViewById<RecyclerView>(R.id.recycler_buy_signal)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val count = list.adapter!!.itemCount
        val time = android.os.SystemClock.uptimeMillis()
        for (step in 0..40) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 40 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(time, time + step * 16L, action, at[0] + list.width / 2f, at[1] + list.height - 10f - step * 15f, 0)
            main.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(count, list.adapter!!.itemCount)
    }

    @Test
    fun aTouchOnACategoryCardOpensItsList() {
        // A finger's touch at the first card's centre (the refresh container holds the grid) opens its list.
        launch()
        val grid = main.findViewById<RecyclerView>(R.id.recycler_general_signals_category)
        layOut(main.window.decorView)
        touch(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(R.id.navigation_general_signals, destination())
        assertEquals(GeneralSignalType.MAX_DIFF_POSITIVE.title, shown().requireArguments().getString("title"))
    }

    @Test
    fun buySignalsHideTheRecentOnesFromNonMembers() {
        // A member sees every cross of the mean; a guest is told how many are hidden.
        registered(member = true)
        val member = navigate(R.id.navigation_buy_signals)
        val list = member.requireView().findViewById<RecyclerView>(R.id.recycler_buy_signal)
        waitFor { rows(list) > 0 }
        val all = rows(list)
        // Dated this year (enterDate in seconds) under the month's name.
        val date = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.txt_date).text.toString()
        assertTrue(date, date.matches(Regex("1[34]\\d\\d/\\d\\d/\\d\\d")))
        fun header(v: View): TextView? = if (v is RecyclerView) null else if (v.id == R.id.txt_date) v as TextView
            else if (v is android.view.ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { header(v.getChildAt(it)) } else null
        val month = header(member.requireView())!!.text.toString()
        assertTrue(month, month.matches(Regex("[^A-Za-z ]+ 1[34]\\d\\d")))
        main.finish()

        registered(member = false)
        AppState.authToken = ""
        AppState.currentUser = null
        val guest = navigate(R.id.navigation_buy_signals)
        val guestList = guest.requireView().findViewById<RecyclerView>(R.id.recycler_buy_signal)
        val trial = guest.requireView().findViewById<TextView>(R.id.txt_trial)
        waitFor { guestList.adapter != null }
        assertTrue(rows(guestList) < all)
        assertEquals(View.VISIBLE, trial.visibility)
        assertTrue(trial.text.toString(), trial.text.startsWith((all - rows(guestList)).toString()))
    }

    @Test
    fun readyMadeFilterListsTheSeedsInstruments() {
        // The FILTER category opens the chooser; the volume filter (type 3) lists every
        // instrument, the one of odd type 2 (fall) none, since all five closed up.
        val filters = tap(GeneralSignalType.FILTER)
        val list = filters.requireView().findViewById<RecyclerView>(R.id.recycler_filters)
        filters.requireView().findViewWithTag<View>(3).performClick()
        waitFor { rows(list) == 5 }
        // Each row's change is against the day before's close.
        assertTrue(texts(list).toString(), "(%0.0)" !in texts(list))
        assertEquals(View.GONE, filters.requireView().findViewById<View>(R.id.loading).visibility)
        filters.requireView().findViewById<View>(R.id.txt_selected_filter).performClick()
        filters.requireView().findViewWithTag<View>(2).performClick()
        waitFor { rows(list) == 0 && filters.requireView().findViewById<View>(R.id.txt_empty).visibility == View.VISIBLE }
    }

    @Test
    fun patternsStayClosedToGuestsAndListAMembersFlags() {
        // A guest tapping the patterns is sent to register; a member finds the seed's
        // three rising channels among the flags.
        tap(GeneralSignalType.PATTERNS)
        assertEquals(R.id.navigation_register, destination())
        main.finish()
        registered(member = true)
        AppState.authToken = ""
        AppState.currentUser = null
        val patterns = tap(GeneralSignalType.PATTERNS).requireView()
        // the first pattern's list answered first, as a user sees it: an answer that came after the pick would replace its rows
        waitFor { patterns.findViewById<TextView>(R.id.txt_last_update).text.isNotEmpty() }
        patterns.findViewById<Spinner>(R.id.spinner_pattern).setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { rows(patterns.findViewById(R.id.recycler_pattern)) == 3 }
    }

    @Test
    fun shareholdersTodayListsTheDaysMoveAndSortNeedsAMembership() {
        // The screen opens from its category; a registered non-member changing the sort
        // is sent to the membership page.
        registered(member = false)
        val shareholders = tap(GeneralSignalType.SHAREHOLDERS)
        // The day's one move, with its industry (the market map's groups) to filter by.
        waitFor { rows(shareholders.requireView().findViewById(R.id.recycler_shareholders_today)) == 1 }
        waitFor { shareholders.requireView().findViewById<View>(R.id.txt_filter_industry).visibility == View.VISIBLE }
        val sort = shareholders.requireView().findViewById<Spinner>(R.id.spinner_sort)
        sort.setSelection(if (sort.selectedItemPosition == 0) 1 else 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_membership, destination())
    }

    @Test
    fun globalSearchFindsAndRemembersTheInstrument() {
        // The query goes to the server; the opened result goes into the history.
        val search = navigate(R.id.navigation_global_search)
        val box = search.requireView().findViewById<SearchView>(R.id.search_index)
        val list = search.requireView().findViewById<RecyclerView>(R.id.recycler_search_result)
        box.setQuery("فولاد", false)
        waitFor { rows(list) > 0 && texts(list).any { it.contains("فولاد مبارکه") } }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.constraint_name).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("IRO1FOLD0001", PrefsStore.getSearchHistory()[0].id)
    }

    @Test
    fun globalSearchHistoryDeleteTappedTwiceRemovesOnlyItsEntry() {
        // A second tap on a history entry's delete, before the list has redrawn, takes no other entry with it.
        launch()
        PrefsStore.addSearchResult(ir.tapsell.plus.InstrumentSearchApi.Result("خودرو", "IRO1KHOD0001", "ایران خودرو"))
        PrefsStore.addSearchResult(ir.tapsell.plus.InstrumentSearchApi.Result("فولاد", "IRO1FOLD0001", "فولاد مبارکه"))
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.navigation_global_search)
        shadowOf(Looper.getMainLooper()).idle()
        val list = shown().requireView().findViewById<RecyclerView>(R.id.recycler_search_result)
        waitFor { rows(list) == 2 }
        val delete = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_delete)
        delete.performClick()
        delete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("IRO1KHOD0001"), PrefsStore.getSearchHistory().map { it.id })
        assertEquals(1, rows(list))
    }

    @Test
    fun marketMapButtonOpensTheMapAndUnpaidFiltersFallBack() {
        // The dashboard button starts the map; a guest's saved colour filter is refused by
        // the server, cleared, and the map loads with the defaults.
        launch()
        main.findViewById<View>(R.id.btn_marketmap).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MarketMapActivity::class.java.name, intent.component!!.className)
        prefs().edit().putBoolean("marketmap_save_filters", true).putInt("marketmap_selected_color", 2).apply()
        val map = Robolectric.buildActivity(MarketMapActivity::class.java, intent).setup().get()
        waitFor { map.globalMarketMap != null }
        assertEquals(server.store.instruments.size, map.globalMarketMap!!.stocks.size)
        assertEquals(-1, prefs().getInt("marketmap_selected_color", -1))
    }

    @Test
    fun anIndustryListsItsGroupsInstruments() {
        // An industry's name (IndustryAdapter) opens its group with the industry's index id.
        val group = navigate(R.id.navigation_industries_group, Bundle().apply {
            putString("title", "فلزات اساسی")
            putString("sc", "IRX6X27T0006")
        })
        val table = group.requireView().findViewById<android.widget.TableLayout>(R.id.table_group)
        waitFor { table.childCount == 2 }
        assertTrue(texts(table.getChildAt(1)).toString(), "فولاد" in texts(table.getChildAt(1)))
    }

    @Test
    fun anIndustryGroupSortsByTheChosenFieldAndDirection() {
        // Two more instruments in فولاد's group, copies of وبملت's and شپنا's days: the day's
        // change is 5% for وبملت۲, 0.70% for فولاد and 0.56% for شپنا۲.
        for ((from, name) in listOf("IRO1BMLT0001" to "وبملت۲", "IRO1SHPN0001" to "شپنا۲")) {
            server.store.instruments.add(server.store.instrument(from).deepCopy().apply {
                addProperty("id", from + "X"); addProperty("name", name); addProperty("group", "27")
            })
        }
        val group = navigate(R.id.navigation_industries_group, Bundle().apply {
            putString("title", "فلزات اساسی")
            putString("sc", "IRX6X27T0006")
        })
        val table = group.requireView().findViewById<android.widget.TableLayout>(R.id.table_group)
        waitFor { table.childCount == 4 }
        val names = { (1 until table.childCount).map { row -> texts(table.getChildAt(row)).first { it in listOf("فولاد", "وبملت۲", "شپنا۲") } } }
        // By the day's change, largest first, then smallest first.
        group.requireView().findViewById<Spinner>(R.id.spinner_sort).setSelection(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("وبملت۲", "فولاد", "شپنا۲"), names())
        group.requireView().findViewById<Spinner>(R.id.spinner_sort_asc).setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("شپنا۲", "فولاد", "وبملت۲"), names())
    }

    /** A found pattern's type code gives the pattern of that code: 3 the pennant, 4 the flag. */
    @Test
    fun aPatternsTypeCodeGivesItsPattern() {
        val pattern = { type: Int -> com.google.gson.Gson().fromJson("{\"type\":$type}", ir.lorritor.bourse.calls.PatternsApi.Pattern::class.java) }
        assertEquals(ir.lorritor.bourse.calls.PatternsApi.PatternType.PENNANT, pattern(3).getPatternType())
        assertEquals(ir.lorritor.bourse.calls.PatternsApi.PatternType.FLAG, pattern(4).getPatternType())
    }

    @Test
    fun sahameEdalatValuesTheBasketAtTodaysPrices() {
        // From the drawer; the basket (stubs/server/sahameedalat.json) at the seed's last
        // closes is worth 13,612,000 against 8,000,000 when it was valued.
        launch()
        main.onNavigationItemSelected(main.binding.sideNavView.menu.findItem(R.id.navigation_sahame_edalat))
        shadowOf(Looper.getMainLooper()).idle()
        val view = shown().requireView()
        val value = view.findViewById<TextView>(R.id.txt_value)
        waitFor { value.text.isNotEmpty() }
        assertEquals(ir.lorritor.bourse.Helpers.formatNumber(13_612_000L), value.text.toString())
        assertEquals(ir.lorritor.bourse.Helpers.formatNumber(5_612_000L), view.findViewById<TextView>(R.id.txt_profit).text.toString())
    }
}
