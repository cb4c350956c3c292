package ir.lorritor.bourse.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.adivery.sdk.Adivery
import com.adivery.sdk.AdiveryListener
import ir.lorritor.bourse.AdiveryAds
import ir.lorritor.bourse.AppServerRule
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.ApiCallbacks.GeneralSignalType
import ir.lorritor.bourse.layOut
import ir.lorritor.bourse.rows
import ir.lorritor.bourse.shownFragment
import ir.lorritor.bourse.touch
import ir.lorritor.bourse.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.Store
import java.net.HttpURLConnection
import java.net.URL
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/**
 * The stand-in server's market, account and ad answers as the app reads them: general signal lists,
 * assemblies, market flow history, the watchlist's and portfolio's day, education pages, packages, invite codes,
 * rewarded ads, guest names.
 */
@RunWith(RobolectricTestRunner::class)
class MarketAccountRoutesJobsTest {
    @get:Rule val app = AppServerRule()
    private val server get() = app.server
    private lateinit var user: Store.User
    private val day = 86_400_000L

    /** The app's device is a registered user's; the web build (purchases through the bank gateway). */
    @Before
    fun device() {
        AppState.pollInterval = 4
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Context>())
            .edit().putString("device_id", "p37-device").apply()
        user = server.store.register("p37-device", "test", "", null)
        user.phone_number = "09120000037"
    }

    /** The test's own grant: a membership of the tier for the days. */
    private fun member(tier: Int, days: Long = 30) {
        user.membership = Date(System.currentTimeMillis() + days * day)
        user.membership_type = tier
    }

    private fun launch(intent: Intent? = null): MainActivity {
        AppState.currentUser = null
        val main = (if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
            else Robolectric.buildActivity(MainActivity::class.java, intent)).setup().get()
        waitFor { AppState.currentUser != null }
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun go(main: MainActivity, destination: Int, args: Bundle? = null): Fragment {
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(destination, args)
        shadowOf(Looper.getMainLooper()).idle()
        return shownFragment(main)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)?.text?.toString().orEmpty()

    /** The rows of a list laid out tall enough to bind them all. */
    private fun bound(list: RecyclerView): List<View> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /** Taps the start grid's category of the type. */
    private fun tap(main: MainActivity, type: GeneralSignalType): View {
        bound(shownFragment(main).requireView().findViewById(R.id.recycler_general_signals_category)).first { text(it, R.id.txt_name) == type.title }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shownFragment(main).requireView()
    }

    /** Sends a call as the user (what another screen of the app sent before), returns the answer. */
    private fun call(method: String, path: String, body: String = ""): String {
        val c = URL(server.url() + "/" + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Bearer " + user.token)
        if (method == "POST") {
            c.doOutput = true
            c.setRequestProperty("Content-Type", if (body.startsWith("{")) "application/json" else "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.use { String(it.readAllBytes()) }
    }

    private fun confirm() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The suspicious-volume tile lists the three instruments it counts; a max-diff row's final price is the day's. */
    @Test
    fun maxVolumeListsItsInstrumentsAndMaxDiffTheDaysFinalPrice() {
        val main = launch()
        val volume = tap(main, GeneralSignalType.MAX_VOLUME_POSITIVE).findViewById<RecyclerView>(R.id.recycler_general_signals_category)
        waitFor { rows(volume) == 3 }
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val diff = tap(main, GeneralSignalType.MAX_DIFF_POSITIVE).findViewById<RecyclerView>(R.id.recycler_general_signals_category)
        waitFor { rows(diff) == 5 }
        assertEquals("5,740", text(bound(diff).first { text(it, R.id.txt_name) == "فولاد" }, R.id.txt_md_finaltrade))
    }

    /** A general signal row names its instrument's market in words, «فولاد(بورس)». */
    @Test
    fun aGeneralSignalRowNamesItsMarket() {
        val main = launch()
        layOut(main.window.decorView)
        // The first card: rising prices (max diff).
        touch(main.findViewById<RecyclerView>(R.id.recycler_general_signals_category).findViewHolderForAdapterPosition(0)!!.itemView)
        val list = shownFragment(main).requireView().findViewById<RecyclerView>(R.id.recycler_general_signals_category)
        waitFor { rows(list) == 5 }
        assertEquals("(بورس)", text(bound(list).first { text(it, R.id.txt_name) == "فولاد" }, R.id.txt_bazar))
    }

    /** Each assembly shows its date. */
    @Test
    fun assembliesShowTheirDates() {
        val list = tap(launch(), GeneralSignalType.ASSEMBLY).findViewById<RecyclerView>(R.id.recycler_assemblies)
        waitFor { rows(list) == 3 }
        bound(list).forEach { assertTrue(text(it, R.id.txt_assembly_date), text(it, R.id.txt_assembly_date).matches(Regex("1[34]\\d\\d/\\d+/\\d+"))) }
    }

    /** A member picking the session before the last one reads that day's flow. */
    @Test
    fun aMemberReadsThePreviousSessionsMarketFlow() {
        member(1)
        val flow = go(launch(), R.id.navigation_market_flow, Bundle().apply { putString("title", "بازار") }).requireView()
        waitFor { flow.findViewById<com.github.mikephil.charting.charts.LineChart>(R.id.chart_buy_sell).data != null }
        val tehran = ZoneId.of("Asia/Tehran")
        val previous = generateSequence(LocalDate.now(tehran)) { it.minusDays(1) }
            .filter { it.dayOfWeek != DayOfWeek.THURSDAY && it.dayOfWeek != DayOfWeek.FRIDAY }.elementAt(1)
        val picked = Date(previous.atTime(12, 0).atZone(tehran).toInstant().toEpochMilli())
        val persian = saman.zamani.persiandate.PersianDate(picked)
        flow.findViewById<View>(R.id.btn_date_market_flow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        fun pickers(v: View): List<android.widget.NumberPicker> = if (v is android.widget.NumberPicker) listOf(v)
            else if (v is ViewGroup) (0 until v.childCount).flatMap { pickers(v.getChildAt(it)) } else emptyList()
        val (days, months, years) = pickers(picker.window!!.decorView)
        years.value = persian.year
        months.value = persian.month - 1
        days.maxValue = 31
        days.value = persian.day
        picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { text(flow, R.id.txt_last_update) == Helpers.formatDate(picked, "Y/m/d") }
    }

    /** The market flow opened from the start tab's «جریان بازار», laid out at the screen's size. */
    private fun marketFlow(main: MainActivity): View {
        layOut(main.window.decorView)
        touch(main.findViewById(R.id.btn_market_flow))
        return shownFragment(main).requireView()
    }

    /** A finger dragging the view upward by two thirds of its height. */
    private fun dragUp(view: View) {
        val at = IntArray(2)
        view.getLocationInWindow(at)
        val x = at[0] + view.width / 2f
        val from = at[1] + view.height * 5 / 6f
        val start = SystemClock.uptimeMillis()
        for (step in 0..11) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(start, start + step * 16L, action, x, from - view.height * 2 / 3f * minOf(step, 10) / 10, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether the whole view is on the screen. */
    private fun inView(view: View) = Rect().let { view.getGlobalVisibleRect(it) && it.height() == view.height && view.height > 0 }

    /** The market flow shows each of its four charts under its heading at a readable height; dragging the page up brings the last chart and the update time into view. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the real text sizes decide what the 320x470 screen shows
    fun theMarketFlowShowsItsFourChartsUnderTheirHeadings() {
        val flow = marketFlow(launch())
        waitFor { text(flow, R.id.txt_last_update).isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val dp = flow.resources.displayMetrics.density
        listOf(R.id.txt_header_chart_buy_sell to R.id.chart_buy_sell, R.id.txt_header_chart_buydir_selldir to R.id.chart_buydir_selldir,
            R.id.txt_header_chart_pos_neg to R.id.chart_pos_neg, R.id.txt_header_chart_tradeval to R.id.chart_tradeval).forEach { (heading, chart) ->
            val h = flow.findViewById<View>(heading)
            val c = flow.findViewById<View>(chart)
            assertTrue(text(flow, heading) + " " + h.height + " " + c.height, h.height > 0 && c.height >= 150 * dp && c.top == h.bottom)
        }
        val last = flow.findViewById<View>(R.id.chart_tradeval)
        val update = flow.findViewById<View>(R.id.txt_last_update)
        assertTrue(!inView(last) && !inView(update))
        repeat(10) { if (!inView(update)) dragUp(flow) }
        assertTrue(inView(last) && inView(update))
    }

    /** After a failed load (the server's 500) the market flow's retry box is in view, and its «تلاش مجدد» loads the charts. */
    @Test
    fun aFailedMarketFlowShowsItsRetry() {
        val flowRoute = ir.lorritor.bourse.handlerOf(server, "GET v2/stock/market/flow")
        var down = true
        server.route("GET", "v2/stock/market/flow") { if (down) throw IllegalStateException("down") else flowRoute.handle(it) }
        val flow = marketFlow(launch())
        val chart = flow.findViewById<com.github.mikephil.charting.charts.LineChart>(R.id.chart_buy_sell)
        waitFor { flow.findViewById<View>(R.id.error).visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val retry = flow.findViewById<TextView>(R.id.btn_retry)
        assertEquals("تلاش مجدد", retry.text.toString())
        assertTrue("" + retry.height, inView(retry))
        down = false
        touch(retry)
        waitFor { chart.data != null }
        assertEquals(View.GONE, flow.findViewById<View>(R.id.error).visibility)
    }

    /** After a failed first load, no day is known yet; the date button opens the date picker (on today) instead of crashing. */
    @Test
    fun theDateButtonAfterAFailedMarketFlowOpensThePicker() {
        server.route("GET", "v2/stock/market/flow") { throw IllegalStateException("down") }
        val main = launch()
        val flow = marketFlow(main)
        waitFor { flow.findViewById<View>(R.id.error).visibility == View.VISIBLE }
        touch(flow.findViewById(R.id.btn_date_market_flow))
        assertTrue(shownFragment(main).parentFragmentManager.findFragmentByTag("Datepickerdialog") != null)
    }

    /** The watchlist and the portfolio show the day's change against the day before; the cards the queues. */
    @Test
    fun watchlistAndPortfolioShowTheDaysChangeAndTheQueues() {
        call("POST", "v2/watcher", """{"instrument_id":"IRO1FOLD0001"}""")
        call("POST", "v2/portfolio", """{"instrument_id":"IRO1KHOD0001","count":100,"price":2000}""")
        val main = launch()
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_search_tabs
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = shownFragment(main)
        waitFor { tabs.childFragmentManager.fragments.any { it is ir.lorritor.bourse.ui.search.SearchFragment && it.view != null } }
        val watchlist = tabs.childFragmentManager.fragments.first { it is ir.lorritor.bourse.ui.search.SearchFragment }.requireView()
        val list = watchlist.findViewById<RecyclerView>(R.id.recycler_watcher)
        // فولاد closed at 5,740 after 5,700.
        waitFor { bound(list).any { text(it, R.id.txt_ltp_percent) == "(%0.7)" } }
        watchlist.findViewById<View>(R.id.btn_collapse).performClick()
        // The first buy and sell levels: count and price.
        waitFor { bound(list).isNotEmpty() && texts(list).containsAll(listOf("12", "5,730", "7", "5,750")) }
        tabs.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { tabs.childFragmentManager.fragments.any { it is ir.lorritor.bourse.ui.portfolio.PortfolioFragment && it.view != null } }
        val portfolio = tabs.childFragmentManager.fragments.first { it is ir.lorritor.bourse.ui.portfolio.PortfolioFragment }
        // خودرو closed at 2,371 after 2,355.
        waitFor { bound(portfolio.requireView().findViewById(R.id.recycler_portfolio)).any { text(it, R.id.txt_ltp_percent) == "(%0.68)" } }
    }

    /** An article's page loads (the web view's loading played from its address) and the article counts as seen. */
    @Test
    fun anOpenedArticleLoadsAndCountsAsSeen() {
        val main = launch(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("education", "1"))
        val tabs = shownFragment(main)
        val categories = tabs.childFragmentManager.fragments.first { it is ir.lorritor.bourse.ui.education.EducationCategoriesFragment }
        val grid = categories.requireView().findViewById<RecyclerView>(R.id.recycler_education_category)
        waitFor { rows(grid) == 2 }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.container).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = shownFragment(main).requireView().findViewById<RecyclerView>(R.id.recycler_education_article)
        waitFor { rows(list) == 2 }
        // The older article (trend lines) is free.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.container).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val web = shownFragment(main).requireView().findViewById<WebView>(R.id.webview)
        val url = shadowOf(web).lastLoadedUrl
        val status = (URL(url).openConnection() as HttpURLConnection).responseCode
        val client = web.webViewClient
        client.onPageStarted(web, url, null)
        if (status >= 400) client.onReceivedHttpError(web, null, null)
        client.onPageFinished(web, url)
        // Loaded without an error, the app reported it seen: the category lists it so.
        waitFor { call("GET", "v2/education/articles?category_id=cat-technical").contains(Regex("\"_id\":\"art-1\"[^}]*\"seen\":true")) }
        // No retry panel over the article.
        assertEquals(View.GONE, shownFragment(main).requireView().findViewById<View>(R.id.error).visibility)
    }

    /** The packages read «1 ماهه» and «3 ماهه»; a gold member buying bronze has the gold days converted, as the confirm says. */
    @Test
    fun aGoldMemberBuyingBronzeHasItsDaysConverted() {
        member(3)
        val main = launch()
        val groups = go(main, R.id.navigation_membership).requireView().findViewById<RecyclerView>(R.id.recycler_membership_types)
        waitFor { rows(groups) == 5 }
        groups.scrollToPosition(3)
        rows(groups)
        val bronze = groups.findViewHolderForAdapterPosition(3)!!.itemView
        val packages = bronze.findViewById<RecyclerView>(R.id.recycler_membership_packages)
        assertEquals(listOf("1 ماهه", "3 ماهه"), bound(packages).map { text(it, R.id.txt_name) })
        packages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.container).performClick()
        shadowOf(main).clearNextStartedActivities()
        bronze.findViewById<View>(R.id.btn_buy).performClick()
        confirm()
        var bank: Intent? = null
        waitFor { bank = shadowOf(main).nextStartedActivity; bank != null }
        call("POST", "_stub/purchase/pay?authority=" + bank!!.data!!.getQueryParameter("authority"))
        shadowOf(main).receiveResult(bank, Activity.RESULT_OK, null)
        waitFor { AppState.currentUser!!.membership_type == 1 }
        // 30 gold days are 120 bronze days (a quarter, two tiers up, as the upgrade counts), then the package's 30.
        assertEquals(150, (AppState.currentUser!!.membership!!.time - System.currentTimeMillis() + 60_000) / day)
    }

    /** A gold member spending the Pishro score on no-ads keeps gold and has no ads. */
    @Test
    fun aGoldMemberSpendingTheScoreOnNoAdsKeepsGold() {
        member(3)
        val main = launch()
        go(main, R.id.navigation_pishro_score)
        waitFor { main.findViewById<View>(R.id.edit_national_code) != null }
        main.findViewById<TextView>(R.id.edit_name).text = "سارا احمدی"
        main.findViewById<TextView>(R.id.edit_national_code).text = "0000000019"
        main.findViewById<View>(R.id.btn_send).performClick()
        waitFor { main.findViewById<TextView>(R.id.txt_score)?.text?.toString() == "72.50" }
        main.findViewById<View>(R.id.btn_membership_noads).performClick()
        confirm()
        // Activated: the app asks to restart, and loads the user anew.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txt_title)?.text?.toString() == "فعالسازی اشتراک" }
        launch()
        assertTrue(AppState.currentUser!!.hasGold() && AppState.currentUser!!.hasMembershipNoads())
    }

    /** A friend's invite code registers once; an unknown code is refused with a message. */
    @Test
    fun aFriendsInviteCodeRegistersAndAnUnknownOneIsRefused() {
        val friend = server.store.register("friend-device", "test", "", null)
        val main = launch()
        val view = go(main, R.id.navigation_membership).requireView()
        waitFor { rows(view.findViewById(R.id.recycler_membership_types)) == 5 }
        fun enter(code: String, answer: String) {
            view.findViewById<EditText>(R.id.edit_discount_code).setText(code)
            view.findViewById<View>(R.id.btn_verify_discount_code).performClick()
            waitFor { answer in texts(main.window.decorView) }
            waitFor { answer !in texts(main.window.decorView) }
        }
        enter(friend.username.uppercase(), "کد معرف ثبت شد")
        enter("NOBODY", "کد معرف معتبر نیست")
    }

    /** Once the day's free runs are used, a rewarded ad watched to its end runs the filter once more. */
    @Test
    fun aWatchedRewardedAdAddsAFilterRun() {
        server.store.app.addProperty("ad", true)
        // No ad of an earlier test is still pending (AdsJobsTest resets the same).
        AdiveryAds.setShowPending(false)
        AdiveryAds.setPendingAdId(null)
        val answer = call("POST", "v2/filtermodel", """{"name":"بالای سه هزار","filters":[{"type":{"type":0,"priceType":0,"p1":0,"p2":0,"p3":0,"p4":0},
            "condition":{"type":0,"value1":3000,"value2":0},"time":0,"shift":0}],"created_date":"2026-01-01T00:00:00.000Z","share":false,"price":0,"hide_conditions":false,"exp":""}""")
        val id = Regex("\"id\":\"([^\"]+)\"").find(answer)!!.groupValues[1]
        repeat(3) { call("POST", "v2/filtermodel/search", "id=$id&vt=0") }
        val main = launch()
        val args = Bundle().apply { putString("id", id); putString("title", "فیلتر") }
        val showAd = go(main, R.id.navigation_search_filtermodel, args).requireView().findViewById<View>(R.id.txt_show_ad)
        waitFor { showAd.visibility == View.VISIBLE }
        showAd.performClick()
        waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "ویدیو بطور کامل مشاهده نشد!" }
        // The SDK's report that the video was watched to its end, to the listener the app registered.
        val listeners = Adivery::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(null) as List<*>
        (listeners.last() as AdiveryListener).onRewardedAdClosed(AdiveryAds.factory.getRewardedId(), true)
        waitFor { server.store.adRunsToday(user) == 1 }
        val list = go(main, R.id.navigation_search_filtermodel, args).requireView().findViewById<RecyclerView>(R.id.recycler_search_filtermodel)
        waitFor { rows(list) == 2 }
    }

    /** Devices loading as new guests after logouts get names (and invite codes) of their own. */
    @Test
    fun guestsAfterLogoutsGetNamesOfTheirOwn() {
        val other = server.store.register("other-device", "test", "", null)
        server.store.logout(other)
        val again = server.store.register("other-device", "test", "", null)
        // The app's device logged out too: it loads as a new guest.
        server.store.logout(user)
        launch()
        assertNotEquals(again.username, AppState.currentUser!!.username)
    }
}
