package ir.lorritor.bourse.ui

import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import ir.lorritor.bourse.AppServerRule
import android.os.Bundle
import ir.lorritor.bourse.rows
import ir.lorritor.bourse.shownFragment
import ir.lorritor.bourse.waitFor
import ir.lorritor.bourse.touch
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.layOut
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.ui.filtermodel.FilterModelFragment
import ir.lorritor.bourse.ui.filtermodel.FilterModelStoreFragment
import ir.lorritor.bourse.ui.strategy.StrategyFragment
import ir.lorritor.bourse.ui.strategy.StrategyStoreFragment
import org.junit.Assert.assertEquals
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
import java.util.Date

/** The filter models' and strategies' screens, as the app opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FilterStrategyJobsTest {
    @get:Rule val app = AppServerRule()
    private val server get() = app.server
    private lateinit var user: Store.User

    /** Close price above 3000: فولاد (5740) and شپنا (6260) of the seed, not خودرو (2371). */
    private val above3000 = """{"type":{"type":0,"priceType":0,"p1":0,"p2":0,"p3":0,"p4":0},
        "condition":{"type":0,"value1":3000,"value2":0},"time":0,"shift":0}"""

    @Before
    fun start() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
            .edit().putString("device_id", "s4t4-device").apply()
        user = server.store.register("s4t4-device", "test", "", null)
        user.phone_number = "09120000000"
    }

    private fun paid() {
        user.membership = Date(System.currentTimeMillis() + 30L * 86_400_000)
        user.membership_type = 3
    }

    /** Sends a call as the user (what another screen of the app sent before), returns the answer. */
    private fun call(method: String, path: String, body: String? = null): String {
        val c = URL(server.url() + "/" + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Bearer " + user.token)
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", if (body.startsWith("{")) "application/json" else "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.use { String(it.readAllBytes()) }
    }

    private fun saveFilterModel(name: String, filters: String = above3000): String {
        val answer = call("POST", "v2/filtermodel", """{"name":"$name","filters":[$filters],"created_date":"2026-01-01T00:00:00.000Z","share":false,"price":0,"hide_conditions":false,"exp":""}""")
        return Regex("\"id\":\"([^\"]+)\"").find(answer)!!.groupValues[1]
    }

    private fun main(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        return main
    }

    private fun screen(main: MainActivity): Fragment =
        shownFragment(main)

    private fun open(main: MainActivity, destination: Int, args: Bundle?): Fragment {
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(destination, args)
        shadowOf(Looper.getMainLooper()).idle()
        return screen(main)
    }

    private fun tab(main: MainActivity, id: Int): Fragment {
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = id
        shadowOf(Looper.getMainLooper()).idle()
        return screen(main)
    }

    private fun text(list: RecyclerView, position: Int, id: Int): String {
        rows(list)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    private inline fun <reified T : Fragment> child(tabs: Fragment): T {
        waitFor { tabs.childFragmentManager.fragments.any { it is T && it.view != null } }
        return tabs.childFragmentManager.fragments.first { it is T } as T
    }

    @Test
    fun filterModelTabListsTheUsersModels() {
        saveFilterModel("بالای سه هزار")
        val main = main()
        val tabs = tab(main, R.id.navigation_filtermodel)
        val mine = child<FilterModelFragment>(tabs)
        val list = mine.requireView().findViewById<RecyclerView>(R.id.recycler_filtermodel)
        waitFor { rows(list) == 1 }
        assertTrue(text(list, 0, R.id.txt_filter_name).contains("بالای سه هزار"))
    }

    @Test
    fun runningModelsTogetherNeedsAMembership() {
        val main = main()
        val mine = child<FilterModelFragment>(tab(main, R.id.navigation_filtermodel))
        waitFor { mine.requireView().findViewById<View>(R.id.loading).visibility == View.GONE }
        mine.requireView().findViewById<View>(R.id.fab_run_multiple_filtermodel).performClick()
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.txt_run_multiple_filtermodel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_membership, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination!!.id)
    }

    /** A member who checks every model and searches sees the instruments they list, merged, in the sheet. */
    @Test
    fun runningEveryModelTogetherListsTheirInstruments() {
        paid()
        saveFilterModel("بالای سه هزار")
        saveFilterModel("بالای سه هزار دوم")
        val main = main()
        val mine = child<FilterModelFragment>(tab(main, R.id.navigation_filtermodel))
        waitFor { rows(mine.requireView().findViewById(R.id.recycler_filtermodel)) == 2 }
        mine.requireView().findViewById<View>(R.id.fab_run_multiple_filtermodel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_run_multiple_filtermodel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        val boxes = sheet.findViewById<android.view.ViewGroup>(R.id.linear_filtermodel)
        (0 until boxes.childCount).forEach { boxes.getChildAt(it).performClick() }
        sheet.findViewById<View>(R.id.txt_search).performClick()
        val found = sheet.findViewById<RecyclerView>(R.id.recycler_search_filtermodel)
        waitFor { rows(found) == 2 }
        assertTrue(sheet.isShowing)
    }

    /** The multiple run's date picker, open when the phone turns, closes (the sheet it reports to is gone) instead of crashing the app. */
    @Test
    fun theMultipleRunsDatePickerClosesOnATurn() {
        paid()
        saveFilterModel("بالای سه هزار")
        val started = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { AppState.currentUser != null }
        val mine = child<FilterModelFragment>(tab(started.get(), R.id.navigation_filtermodel))
        waitFor { rows(mine.requireView().findViewById(R.id.recycler_filtermodel)) == 1 }
        mine.requireView().findViewById<View>(R.id.fab_run_multiple_filtermodel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_run_multiple_filtermodel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_date).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is android.app.DatePickerDialog)
        started.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        fun all(fm: androidx.fragment.app.FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        assertTrue(all(started.get().supportFragmentManager).none { it is ir.lorritor.bourse.ui.filtermodel.SelectDateFragment })
        assertTrue(ShadowDialog.getShownDialogs().none { it is android.app.DatePickerDialog && it.isShowing })
    }

    /** A run lists the instruments meeting the model; a row opens its instrument, whose advanced chart loads its candles. */
    @Test
    fun runningAModelListsTheInstrumentsMeetingIt() {
        val id = saveFilterModel("بالای سه هزار")
        val main = main()
        val search = open(main, R.id.navigation_search_filtermodel, Bundle().apply { putString("id", id); putString("title", "فیلتر") })
        val list = search.requireView().findViewById<RecyclerView>(R.id.recycler_search_filtermodel)
        waitFor { rows(list) == 2 }
        val names = (0..1).map { text(list, it, R.id.txt_instrument_name) }
        assertEquals(setOf("فولاد", "شپنا"), names.toSet())
        list.findViewHolderForAdapterPosition(names.indexOf("شپنا"))!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = screen(main) as ir.lorritor.bourse.ui.instrument.InstrumentFragment
        waitFor { page.instrument != null }
        page.binding.btnAdvancedChart.performClick()
        val started = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == XChartActivity::class.java.name }
        val chart = Robolectric.buildActivity(XChartActivity::class.java, started).setup().get()
        waitFor { chart.chartView.priceData.bars.size > 0 }
        // Back on the results, the rows stand alone (no retry box, no spinner).
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val back = screen(main).requireView()
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.error, R.id.loading).map { back.findViewById<View>(it).visibility })
    }

    /** A filter with a day picked in its editor (kept in its conditions' time) runs on that day, five bars back: its date, and each row's gain since that day's close (خودرو 2295, فولاد 5590) with «بازده مقطعی». */
    @Test
    fun aFilterWithAPickedDayRunsOnThatDay() {
        val tehran = java.time.ZoneId.of("Asia/Tehran")
        val bar = generateSequence(java.time.LocalDate.now(tehran)) { it.minusDays(1) }
            .filter { it.dayOfWeek != java.time.DayOfWeek.THURSDAY && it.dayOfWeek != java.time.DayOfWeek.FRIDAY }.elementAt(5)
        val day = bar.atTime(12, 0).atZone(tehran).toEpochSecond()
        // Close between 2000 and 6000: خودرو and فولاد on that day; today وبملت (2100) too.
        saveFilterModel("بین دو و شش هزار", above3000.replace("0,\"value1\":3000,\"value2\":0", "2,\"value1\":2000,\"value2\":6000").replace("\"time\":0", "\"time\":$day"))
        val main = main()
        val list = child<FilterModelFragment>(tab(main, R.id.navigation_filtermodel)).requireView().findViewById<RecyclerView>(R.id.recycler_filtermodel)
        waitFor { rows(list) == 1 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_run).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = screen(main).requireView()
        val results = search.findViewById<RecyclerView>(R.id.recycler_search_filtermodel)
        waitFor { rows(results) == 2 }
        assertEquals(saman.zamani.persiandate.PersianDateFormat("y/m/d").format(saman.zamani.persiandate.PersianDate(Date(day * 1000))),
            search.findViewById<TextView>(R.id.txt_date).text.toString())
        val gains = (0..1).associate { text(results, it, R.id.txt_instrument_name) to text(results, it, R.id.txt_profit_last) }
        assertEquals(mapOf("خودرو" to "3.31%", "فولاد" to "2.68%"), gains)
        assertTrue((0..1).all { results.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.btn_report).visibility == View.VISIBLE })
    }

    /** A member's run shows its rows with no members-only panel over them. */
    @Test
    fun aMembersFilterRunShowsNoMembersOnlyPanel() {
        paid()
        val id = saveFilterModel("بالای سه هزار")
        val search = open(main(), R.id.navigation_search_filtermodel, Bundle().apply { putString("id", id); putString("title", "فیلتر") }).requireView()
        waitFor { rows(search.findViewById(R.id.recycler_search_filtermodel)) == 2 }
        assertEquals(View.GONE, search.findViewById<View>(R.id.limit).visibility)
    }

    @Test
    fun aSharedModelShowsInTheStoreAndItsDetails() {
        val id = saveFilterModel("بالای سه هزار")
        val code = Regex("\"share_code\":\"([^\"]+)\"").find(
            call("POST", "v2/filtermodel/share/code", "id=$id&def=&p=0&hc=false&un=test"))!!.groupValues[1]
        val main = main()
        val store = child<FilterModelStoreFragment>(tab(main, R.id.navigation_filtermodel))
        val list = store.requireView().findViewById<RecyclerView>(R.id.recycler_filtermodelshare_new)
        waitFor { rows(list) == 1 }
        val details = open(main, R.id.navigation_filtermodel_details, Bundle().apply { putString("code", code) })
        waitFor { details.requireView().findViewById<TextView>(R.id.txt_name)?.text?.contains("بالای سه هزار") == true }
    }

    /** Once the day's free runs are used, the filter's "show ad" opens the rewarded-ad screen, which asks for the video. */
    @Test
    fun aFilterOutOfRunsOffersARewardedAd() {
        app.server.store.app.addProperty("ad", true)
        val id = saveFilterModel("بالای سه هزار")
        repeat(3) { call("POST", "v2/filtermodel/search", "id=$id&vt=0") }
        val main = main()
        val search = open(main, R.id.navigation_search_filtermodel, Bundle().apply { putString("id", id); putString("title", "فیلتر") })
        val showAd = search.requireView().findViewById<View>(R.id.txt_show_ad)
        waitFor { showAd.visibility == View.VISIBLE }
        showAd.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("FilterModel Ad", (screen(main) as AdFragment).source)
        // The stand-in's video closes unwatched.
        waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "ویدیو بطور کامل مشاهده نشد!" }
    }

    private fun saveStrategy(name: String): String {
        val answer = call("POST", "v2/strategy", """{"name":"$name","buy_filters":[$above3000],"sell_filters":[],"created_date":"2026-01-01T00:00:00.000Z","share":false,"price":0,"hide_conditions":false,"buy_exp":"","sell_exp":""}""")
        return Regex("\"id\":\"([^\"]+)\"").find(answer)!!.groupValues[1]
    }

    @Test
    fun strategiesScreenListsTheUsersStrategies() {
        saveStrategy("عبور از سه هزار")
        val main = main()
        // As the strategy sheet opens it (SheetClickListener): no instrument.
        val tabs = open(main, R.id.navigation_strategy, Bundle().apply { putString("instrument_name", "") })
        val mine = child<StrategyFragment>(tabs)
        val list = mine.requireView().findViewById<RecyclerView>(R.id.recycler_strategy)
        waitFor { rows(list) == 1 }
        assertTrue(text(list, 0, R.id.txt_filter_name).contains("عبور از سه هزار"))
    }

    @Test
    fun runningAStrategyOnASymbolCountsItsEntries() {
        val id = saveStrategy("عبور از سه هزار")
        val main = main()
        // As NewStrategyFragment opens it after saving.
        val search = open(main, R.id.navigation_search_strategy, Bundle().apply {
            putString("id", id); putString("title", "استراتژی"); putStringArray("instruments", arrayOf("فولاد"))
            putString("instrument_id", "IRO1FOLD0001")
        })
        val count = search.requireView().findViewById<TextView>(R.id.txt_count)
        // A buy rule with no sell rule enters once and stays in.
        waitFor { count.text.toString() == "1" }
    }

    @Test
    fun aSharedStrategyShowsInTheStrategyStore() {
        val id = saveStrategy("عبور از سه هزار")
        call("POST", "v2/strategy/share/code", "id=$id&def=&p=0&hc=false&un=test")
        val main = main()
        val store = child<StrategyStoreFragment>(open(main, R.id.navigation_strategy, Bundle().apply { putString("instrument_name", "") }))
        val list = store.requireView().findViewById<RecyclerView>(R.id.recycler_strategyshare_new)
        waitFor { rows(list) == 1 }
    }

    /** The strategy store's page puts its menu in the toolbar; «استراتژی‌های اشتراکی من» opens the user's shared strategies. */
    @Test
    fun theStrategyStoreShowsItsMenu() {
        val main = main()
        val tabs = open(main, R.id.navigation_strategy, Bundle().apply { putString("instrument_name", "") })
        child<StrategyStoreFragment>(tabs)
        tabs.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem = 0
        shadowOf(Looper.getMainLooper()).idle()
        val menu = main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.include_toolbar).menu
        assertTrue(menu.findItem(R.id.action_strategyshare)?.isVisible == true)
        menu.performIdentifierAction(R.id.action_strategyshare, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_strategyshare, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination!!.id)
    }

    /** The filter store's page (the filter tab's first page) puts its menu in the toolbar; at 360×740 a touch on the overflow and on «استراتژی‌های اشتراکی من» opens the user's shared strategies (a returning user: no drawer tip). */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theFilterStoreShowsItsMenu() = filterStoreMenuOpensSharedStrategies()

    /** The same at 320×470. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun theFilterStoreShowsItsMenuOnASmallScreen() = filterStoreMenuOpensSharedStrategies()

    private fun filterStoreMenuOpensSharedStrategies() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit().putBoolean("showcase_faq", true).apply()
        val main = main()
        val tabs = tab(main, R.id.navigation_filtermodel)
        child<FilterModelStoreFragment>(tabs)
        tabs.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem = 0
        shadowOf(Looper.getMainLooper()).idle()
        val toolbar = main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.include_toolbar)
        assertTrue(toolbar.menu.findItem(R.id.action_strategyshare)?.isVisible == true)
        touch(ir.lorritor.bourse.views(toolbar).first { it.javaClass.simpleName == "OverflowMenuButton" })
        assertTrue(toolbar.isOverflowMenuShowing)
        val popup = shadowOf(main.application).latestPopupWindow.contentView
        touch(ir.lorritor.bourse.views(popup).first { it is TextView && it.text.toString() == "استراتژی‌های اشتراکی من" })
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(R.id.navigation_strategyshare, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination!!.id)
    }

    /** The advance run of several models takes a model added from its list. */
    @Test
    fun advanceRunTakesAnAddedModel() {
        paid()
        saveFilterModel("بالای سه هزار")
        val mine = child<FilterModelFragment>(tab(main(), R.id.navigation_filtermodel))
        waitFor { rows(mine.requireView().findViewById(R.id.recycler_filtermodel)) == 1 }
        mine.requireView().findViewById<View>(R.id.fab_run_multiple_filtermodel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_run_multiple_filtermodel_advance).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.btn_add_filtermodel).performClick()
        val selected = sheet.findViewById<RecyclerView>(R.id.recycler_select_filtermodel)
        assertEquals(1, rows(selected))
        assertEquals("بالای سه هزار", text(selected, 0, R.id.txt_name))
    }

    /** The strategies screen's new-strategy sheet opens the share-code dialog, which its cancel closes. */
    @Test
    fun strategyCodeDialogOpensAndCancels() {
        val main = main()
        val mine = child<StrategyFragment>(open(main, R.id.navigation_strategy, Bundle().apply { putString("instrument_name", "") }))
        mine.requireView().findViewById<View>(R.id.fab_new_strategy).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_new_strategyshare).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_cancel).performClick()
        assertFalse(dialog.isShowing)
    }

    private fun shareCode(kind: String, id: String) =
        Regex("\"share_code\":\"([^\"]+)\"").find(call("POST", "v2/$kind/share/code", "id=$id&def=&p=0&hc=false&un=test"))!!.groupValues[1]

    /** A store code entered in the filter tab's code dialog opens the shared filter's details. */
    @Test
    fun aShareCodeEnteredOpensTheSharedFilter() {
        val code = shareCode("filtermodel", saveFilterModel("بالای سه هزار"))
        val main = main()
        val mine = child<FilterModelFragment>(tab(main, R.id.navigation_filtermodel))
        mine.requireView().findViewById<View>(R.id.fab_new_filtermodel).performClick()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_new_filtermodelshare).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<android.widget.EditText>(R.id.edit_filtermodel_code).setText(code)
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        waitFor { Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination!!.id == R.id.navigation_filtermodel_details }
    }

    /** A store filter validated on a day runs on that day (its date heads the result); the day's last free run ends in the credit offer. */
    @Test
    fun aStoreFilterIsValidatedOnItsDayUntilTheRunsEnd() {
        val id = saveFilterModel("بالای سه هزار")
        val code = shareCode("filtermodel", id)
        val day = System.currentTimeMillis() / 1000 - 40L * 86_400
        val main = main()
        val search = open(main, R.id.navigation_search_filtermodel, Bundle().apply {
            putString("id", code); putString("title", "بالای سه هزار"); putLong("time", day); putLong("validation_time", day)
        }).requireView()
        waitFor { search.findViewById<TextView>(R.id.txt_count).text.toString() == "0" }
        assertEquals(saman.zamani.persiandate.PersianDateFormat("y/m/d").format(saman.zamani.persiandate.PersianDate(Date(day * 1000))),
            search.findViewById<TextView>(R.id.txt_date).text.toString())
        repeat(2) { call("POST", "v2/filtermodel/search", "id=$id&vt=0") }
        val limit = open(main, R.id.navigation_search_filtermodel, Bundle().apply { putString("id", id); putString("title", "فیلتر") })
            .requireView().findViewById<View>(R.id.limit)
        waitFor { limit.visibility == View.VISIBLE }
        assertEquals("خرید با اعتبار", limit.findViewById<TextView>(R.id.btn_purchase).text.toString())
    }

    /** A back-test runs over the chosen days only: a strategy entering on the last day (above 5720) has no entry before it. */
    @Test
    fun aStrategyBackTestKeepsToTheChosenDays() {
        val id = Regex("\"id\":\"([^\"]+)\"").find(call("POST", "v2/strategy", """{"name":"بالای ۵۷۲۰","buy_filters":[${above3000.replace("3000", "5720")}],"sell_filters":[]}"""))!!.groupValues[1]
        val now = System.currentTimeMillis() / 1000
        val main = main()
        val search = open(main, R.id.navigation_search_strategy, Bundle().apply {
            putString("id", id); putString("title", "استراتژی"); putStringArray("instruments", arrayOf("فولاد")); putString("instrument_id", "IRO1FOLD0001")
            putLong("start_time", now - 60L * 86_400); putLong("end_time", now - 3L * 86_400)
        }).requireView()
        val date = search.findViewById<TextView>(R.id.txt_date)
        waitFor { date.text.contains(" تا ") }
        assertEquals("0", search.findViewById<TextView>(R.id.txt_count).text.toString())
    }

    /**
     * A back-test of فولاد (buy above 5500, sell below 5600: in on 5520, out on 5590, in again on 5570) run from
     * the instrument, then its chart by a touch on «نمایش نمودار» (a test drawing real text sizes); the trade marks have
     * been added.
     */
    private fun backTestChart(): XChartActivity {
        val sellBelow5600 = above3000.replace("\"type\":0,\"value1\":3000", "\"type\":1,\"value1\":5600")
        val id = Regex("\"id\":\"([^\"]+)\"").find(call("POST", "v2/strategy", """{"name":"نوسان ۵۵۰۰","buy_filters":[${above3000.replace("3000", "5500")}],"sell_filters":[$sellBelow5600]}"""))!!.groupValues[1]
        val now = System.currentTimeMillis() / 1000
        val main = main()
        // The run ends tomorrow, so today's bar is in at any hour.
        val search = open(main, R.id.navigation_search_strategy, Bundle().apply {
            putString("id", id); putString("title", "استراتژی"); putStringArray("instruments", arrayOf("فولاد")); putString("instrument_id", "IRO1FOLD0001")
            putLong("start_time", now - 60L * 86_400); putLong("end_time", now + 86_400)
        }).requireView()
        waitFor { search.findViewById<TextView>(R.id.txt_count).text.toString() == "2" }
        touch(search.findViewById(R.id.txt_show_chart))
        val intent = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == XChartActivity::class.java.name }
        val chart = Robolectric.buildActivity(XChartActivity::class.java, intent).setup().get()
        waitFor { chart.strategyAdded }
        return chart
    }

    /** The back-test chart disables its time-frame square once the trade marks are placed; it is then drawn in another colour. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels
    fun aBackTestChartsDisabledTimeFrameSquareLooksApart() {
        val square = backTestChart().txtTimeFrame
        waitFor { !square.isEnabled }
        val corner = { android.graphics.Bitmap.createBitmap(square.width, square.height, android.graphics.Bitmap.Config.ARGB_8888)
            .also { square.draw(android.graphics.Canvas(it)) }.getPixel(2, square.height - 3) }
        val disabled = corner()
        square.isEnabled = true
        assertTrue("disabled, drawn " + Integer.toHexString(disabled) + " as when enabled", disabled != corner())
    }

    /** The back-test chart's last candle closes at the instrument's last price (5740), not its open (5690). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the real text sizes place «نمایش نمودار» above the bottom bar
    fun aBackTestChartsLastCandleClosesAtTheLastPrice() {
        val bars = backTestChart().chartView.priceData
        assertEquals(app.server.store.instrument("IRO1FOLD0001").getAsJsonArray("close").last().asFloat, bars.getBar(bars.bars.size - 1).close)
    }

    /** The back-test chart draws each buy and sell mark, on its trade's day. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aBackTestChartMarksEachTradeOnItsDay() {
        val activity = backTestChart()
        val view = activity.chartView
        val chart = view.mainChart
        val trades = activity.strategyEnterTimes.toList() + activity.strategyExitTimes.toList()
        val marks = chart.data.lineData.dataSets.filter { it.isDrawIconsEnabled }.flatMap { set -> (0 until set.entryCount).map { set to set.getEntryForIndex(it) } }
        val day = { seconds: Long -> Helpers.formatDate(Date(seconds * 1000), "Y/m/d") }
        assertEquals(trades.map(day).sorted(), marks.map { day(view.priceData.getBar(it.second.x.toInt()).time) }.sorted())
        layOut(activity.window.decorView)
        val bitmap = android.graphics.Bitmap.createBitmap(chart.width, chart.height, android.graphics.Bitmap.Config.ARGB_8888)
        chart.draw(android.graphics.Canvas(bitmap))
        for ((set, mark) in marks) {
            val at = chart.getPixelForValues(mark.x, mark.y, set.axisDependency)
            val colour = (mark.icon as android.graphics.drawable.GradientDrawable).color!!.defaultColor
            assertEquals("the mark on bar ${mark.x}", colour, bitmap.getPixel(at.x.toInt(), (at.y + ir.tapsell.plus.DensityUtils.dpToPx(set.iconsOffset.y)).toInt()))
        }
    }

    /** A candle whose open equals its close (فولاد's 5,700 day) draws its body as a line across the body's width, not its wick only. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aBackTestChartDrawsAFlatCandlesBody() {
        val activity = backTestChart()
        val chart = activity.chartView.mainChart
        val candles = chart.data.candleData.dataSets[0] as com.github.mikephil.charting.data.CandleDataSet
        val flat = (0 until candles.entryCount).map { candles.getEntryForIndex(it) }.last { it.open == it.close }
        assertEquals(5700f, flat.open)
        layOut(activity.window.decorView)
        val bitmap = android.graphics.Bitmap.createBitmap(chart.width, chart.height, android.graphics.Bitmap.Config.ARGB_8888)
        chart.draw(android.graphics.Canvas(bitmap))
        // Either side of the wick, a quarter of the body's width out, the body's line stands at 5,700 in the candle's colour.
        val sides = listOf(-1, 1).map { chart.getPixelForValues(flat.x + it * ir.tapsell.plus.CandleStickChartRenderer.BODY_WIDTH / 4, flat.open, candles.axisDependency) }
        val drawn = sides.map { bitmap.getPixel(it.x.toInt(), it.y.toInt()) }
        val near = { a: Int, b: Int -> (0..24 step 8).all { Math.abs((a shr it and 255) - (b shr it and 255)) < 8 } }
        assertTrue(drawn.map(Integer::toHexString).toString(), drawn.all { near(it, candles.increasingColor) })
    }

    /** A touch on a row of my strategies opens that strategy's page. */
    @Test
    fun aTouchOnAStrategyRowOpensIt() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit().putBoolean("showcase_faq", true).apply()
        saveStrategy("عبور از سه هزار")
        val main = main()
        val list = child<StrategyFragment>(open(main, R.id.navigation_strategy, Bundle().apply { putString("instrument_name", "") }))
            .requireView().findViewById<RecyclerView>(R.id.recycler_strategy)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        touch(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.card))
        assertEquals(R.id.navigation_new_strategy, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination!!.id)
        assertEquals("عبور از سه هزار", screen(main).requireView().findViewById<TextView>(R.id.txt_name).text.toString())
    }

    /** A touch on a row of my filters opens that filter's page. */
    @Test
    fun aTouchOnAFilterRowOpensIt() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit().putBoolean("showcase_faq", true).apply()
        saveFilterModel("بالای سه هزار")
        val main = main()
        val list = child<FilterModelFragment>(tab(main, R.id.navigation_filtermodel))
            .requireView().findViewById<RecyclerView>(R.id.recycler_filtermodel)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        touch(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.card))
        assertEquals(R.id.navigation_new_filtermodel, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination!!.id)
        assertEquals("بالای سه هزار", screen(main).requireView().findViewById<TextView>(R.id.txt_name).text.toString())
    }

    /** Opens my strategies and, from its one row, the saved strategy's page. */
    private fun openSavedStrategy(main: MainActivity): View {
        val mine = child<StrategyFragment>(open(main, R.id.navigation_strategy, Bundle().apply { putString("instrument_name", "") }))
        val list = mine.requireView().findViewById<RecyclerView>(R.id.recycler_strategy)
        waitFor { rows(list) == 1 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return screen(main).requireView()
    }

    /** A strategy shared from its screen's sheet (which first asks for an existing code, then takes the description) lists in my shares. */
    @Test
    fun aStrategySharedFromItsSheetListsInMyShares() {
        saveStrategy("عبور از سه هزار")
        val main = main()
        openSavedStrategy(main).findViewById<View>(R.id.btn_share_strategy).performClick()
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        waitFor { sheet.findViewById<View>(R.id.linear_share_def).visibility == View.VISIBLE }
        sheet.findViewById<android.widget.EditText>(R.id.edit_def).setText("ورود با عبور قیمت از سه هزار")
        sheet.findViewById<View>(R.id.txt_confirm).performClick()
        waitFor { sheet.findViewById<TextView>(R.id.txt_filtermodel_code).text.startsWith("S") }
        val shares = open(main, R.id.navigation_strategyshare, Bundle()).requireView().findViewById<RecyclerView>(R.id.recycler_strategyshare)
        waitFor { rows(shares) == 1 }
        assertEquals(sheet.findViewById<TextView>(R.id.txt_filtermodel_code).text.toString(), text(shares, 0, R.id.txt_share_code))
    }

    /** At 320×470 a strategy opened from the list, renamed, is saved and run by a touch on «ذخیره و اجرا» (a returning user: no drawer tip). */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun aStrategyIsSavedAndRunByTouchOnASmallScreen() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit().putBoolean("showcase_faq", true).apply()
        val now = System.currentTimeMillis() / 1000
        call("POST", "v2/strategy", """{"name":"عبور از سه هزار","buy_filters":[$above3000],"sell_filters":[${above3000.replace("3000", "6000")}],"start_time":${now - 60L * 86_400},"end_time":${now - 3L * 86_400}}""")
        val main = main()
        val edit = openSavedStrategy(main)
        edit.findViewById<TextView>(R.id.txt_name).text = "بین سه و شش هزار"
        edit.findViewById<TextView>(R.id.txt_instrument).text = "فولاد"
        touch(edit.findViewById(R.id.btn_run_strategy))
        waitFor { Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination!!.id == R.id.navigation_search_strategy }
        assertTrue(call("GET", "v2/strategy").contains("بین سه و شش هزار"))
    }

    /** With no models, the advance run's add button adds nothing and the sheet stays. */
    @Test
    fun advanceRunAddWithNoModelsAddsNothing() {
        paid()
        val mine = child<FilterModelFragment>(tab(main(), R.id.navigation_filtermodel))
        waitFor { mine.requireView().findViewById<View>(R.id.txt_empty).visibility == View.VISIBLE }
        mine.requireView().findViewById<View>(R.id.fab_run_multiple_filtermodel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_run_multiple_filtermodel_advance).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.btn_add_filtermodel).performClick()
        assertEquals(0, rows(sheet.findViewById(R.id.recycler_select_filtermodel)))
    }

    /** A back-test's screen gone back to from a screen opened over it still names its instrument (it showed the layout's «نماد»). */
    @Test
    fun aBackTestGoneBackToStillNamesItsInstrument() {
        val id = saveStrategy("عبور از سه هزار")
        val main = main()
        val search = open(main, R.id.navigation_search_strategy, Bundle().apply {
            putString("id", id); putString("title", "استراتژی"); putStringArray("instruments", arrayOf("فولاد"))
            putString("instrument_id", "IRO1FOLD0001")
        })
        waitFor { search.requireView().findViewById<TextView>(R.id.txt_count).text.toString() == "1" }
        open(main, R.id.navigation_strategyshare, Bundle())
        Navigation.findNavController(main, R.id.nav_host_fragment).popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("فولاد", search.requireView().findViewById<TextView>(R.id.txt_instrument).text.toString())
    }
}
