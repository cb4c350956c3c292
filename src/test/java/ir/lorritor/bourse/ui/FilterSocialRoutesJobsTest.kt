package ir.lorritor.bourse.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ir.lorritor.bourse.AppServerRule
import ir.lorritor.bourse.serverCall
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.rows
import ir.lorritor.bourse.shownFragment
import ir.lorritor.bourse.ui.filtermodel.CreateFilterModelFragment
import ir.lorritor.bourse.ui.filtermodel.FilterModelFragment
import ir.lorritor.bourse.ui.portfolio.PortfolioFragment
import ir.lorritor.bourse.ui.social.SocialFragment
import ir.lorritor.bourse.ui.social.SocialImageFragment
import ir.lorritor.bourse.ui.social.SocialTabsFragment
import ir.lorritor.bourse.ui.strategy.StrategyFragment
import ir.lorritor.bourse.views
import ir.lorritor.bourse.waitFor
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.shadows.ShadowDialog
import stubs.server.Store

/** The stand-in's filter, strategy and social answers, read by the app's screens from MainActivity on. */
@RunWith(RobolectricTestRunner::class)
class FilterSocialRoutesJobsTest {
    @get:Rule val app = AppServerRule()
    private lateinit var user: Store.User

    @Before
    fun user() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
            .edit().putString("device_id", "p38-device").apply()
        user = app.server.store.register("p38-device", "test", "", null)
        user.phone_number = "09120000038"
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

    private fun nav(main: MainActivity) = Navigation.findNavController(main, R.id.nav_host_fragment)

    private fun open(main: MainActivity, destination: Int, args: Bundle? = null): View {
        nav(main).navigate(destination, args)
        return screen(main).requireView()
    }

    /** Sends a call as a user (what another screen or device sent before): a body POSTs it (JSON or a form). */
    private fun call(path: String, body: String? = null, token: String = user.token): String =
        serverCall(app.server, path, body, token)

    private fun field(json: String, name: String) = Regex("\"$name\":\"([^\"]+)\"").find(json)!!.groupValues[1]

    /** The close compared (kind 0: above, 1: below) with value. */
    private fun price(kind: Int, value: Int) = """{"type":{"type":0,"priceType":0,"p1":0,"p2":0,"p3":0,"p4":0},
        "condition":{"type":$kind,"value1":$value,"value2":0},"time":0,"shift":0}"""

    private fun saveFilterModel(name: String, kind: Int, value: Int) = field(call("v2/filtermodel",
        """{"name":"$name","filters":[${price(kind, value)}],"share":false,"price":0,"hide_conditions":false,"exp":""}"""), "id")

    private fun saveStrategy(name: String, value: Int) = field(call("v2/strategy",
        """{"name":"$name","buy_filters":[${price(0, value)}],"sell_filters":[],"share":false,"price":0,"hide_conditions":false,"buy_exp":"","sell_exp":""}"""), "id")

    private fun click(root: View, text: String) =
        views(root).first { it is TextView && it.text.toString() == text && it.isShown }.performClick()

    private fun shows(view: View, text: String) = views(view).any { it is TextView && it.text.toString() == text }

    private fun <T : View> row(list: RecyclerView, position: Int, id: Int): T {
        rows(list)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    private fun cell(list: RecyclerView, position: Int, id: Int) = row<TextView>(list, position, id).text.toString()

    /** A bottom tab's page, once it has its view. */
    private inline fun <reified T : Fragment> tab(main: MainActivity, id: Int): View {
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = id
        val tabs = screen(main)
        waitFor { tabs.childFragmentManager.fragments.any { it is T && it.view != null } }
        return tabs.childFragmentManager.fragments.first { it is T }.requireView()
    }

    /** A shared, live filter edited on its screen keeps its share and live run; «ذخیره تغییرات» carries the new condition into the share. */
    @Test
    fun anEditedSharedFilterKeepsItsShareAndSavesItsChanges() {
        val id = saveFilterModel("بالای سه هزار", 0, 3000)
        val code = field(call("v2/filtermodel/share/code", "id=$id&def=&p=0&hc=false&un=test"), "share_code")
        call("v2/filterlive", "id=$id&tf=1440&fr=1")
        val main = main()
        val list = tab<FilterModelFragment>(main, R.id.navigation_filtermodel).findViewById<RecyclerView>(R.id.recycler_filtermodel)
        waitFor { rows(list) == 1 }
        row<View>(list, 0, R.id.card).performClick()
        screen(main).requireView().findViewById<View>(R.id.btn_add_condition).performClick()
        val create = (screen(main) as CreateFilterModelFragment).requireView()
        click(create, "قیمت"); click(create, "آخرین قیمت"); click(create, "کمتر از")
        create.findViewById<EditText>(R.id.edit_value1).setText("6000")
        create.findViewById<View>(R.id.btn_save).performClick()
        screen(main).requireView().findViewById<View>(R.id.btn_run_filtermodel).performClick()
        waitFor { nav(main).currentDestination!!.id == R.id.navigation_search_filtermodel }
        nav(main).popBackStack()
        screen(main).requireView().findViewById<View>(R.id.btn_share_filtermodel).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        waitFor { sheet.findViewById<TextView>(R.id.txt_filtermodel_code).text.toString() == code }
        sheet.findViewById<View>(R.id.btn_save_changes).performClick()
        waitFor { call("v2/filtermodel/share/verify", "code=$code&info=true").contains("\"value1\":6000") }
        assertTrue(call("v2/filtermodel").contains("\"time_frame\":1440"))
    }

    /** The advance run of two filters on a day picked in its sheet lists the instruments meeting both on that day (فولاد). */
    @Test
    fun anAdvanceRunOnAPickedDayListsTheInstrumentsMeetingAll() {
        user.membership = Date(System.currentTimeMillis() + 30L * 86_400_000)
        user.membership_type = 3
        saveFilterModel("بالای سه هزار", 0, 3000)
        saveFilterModel("زیر شش هزار", 1, 6000)
        val mine = tab<FilterModelFragment>(main(), R.id.navigation_filtermodel)
        waitFor { rows(mine.findViewById(R.id.recycler_filtermodel)) == 2 }
        mine.findViewById<View>(R.id.fab_run_multiple_filtermodel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_run_multiple_filtermodel_advance).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        for (i in 0..1) {
            sheet.findViewById<Spinner>(R.id.spinner_add_filtermodel).setSelection(i)
            sheet.findViewById<View>(R.id.btn_add_filtermodel).performClick()
        }
        sheet.findViewById<View>(R.id.txt_date).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() // today
        sheet.findViewById<View>(R.id.txt_search).performClick()
        val found = sheet.findViewById<RecyclerView>(R.id.recycler_search_filtermodel)
        waitFor { rows(found) == 1 }
        assertEquals("فولاد", cell(found, 0, R.id.txt_instrument_name))
    }

    /** A run shows the day's close against the day before's; a run validated on a day opens a row's period report. */
    @Test
    fun aFilterRunShowsTheDaysPricesAndARowsReport() {
        val id = saveFilterModel("بالای سه هزار", 0, 3000)
        val main = main()
        val list = open(main, R.id.navigation_search_filtermodel, Bundle().apply { putString("id", id); putString("title", "فیلتر") })
            .findViewById<RecyclerView>(R.id.recycler_search_filtermodel)
        waitFor { rows(list) == 2 }
        // فولاد 5740 after 5700, شپنا 6260 after 6225.
        assertEquals(setOf(Helpers.formatNumber(5740) + " (%0.7)", Helpers.formatNumber(6260) + " (%0.56)"),
            (0..1).map { cell(list, it, R.id.txt_final_price) + " " + cell(list, it, R.id.txt_final_price_percent) }.toSet())
        val day = System.currentTimeMillis() / 1000 - 7L * 86_400
        val found = open(main, R.id.navigation_search_filtermodel, Bundle().apply {
            putString("id", id); putString("title", "فیلتر"); putLong("time", day); putLong("validation_time", day)
        }).findViewById<RecyclerView>(R.id.recycler_search_filtermodel)
        waitFor { rows(found) == 2 }
        row<View>(found, 0, R.id.btn_report).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        waitFor { sheet.findViewById<TableLayout>(R.id.table_report_filtermodel).childCount == 6 }
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.error).visibility)
    }

    /**
     * A strategy saved as the app saves it (a blank share code) is shared from its sheet; once an edit of its sell
     * rule is saved, the sheet's «ذخیره تغییرات» carries the rule into the share.
     */
    @Test
    fun aStrategySharedFromItsSheetTakesItsSavedChanges() {
        fun save(id: String, sell: String) = field(call("v2/strategy", """{"_id":$id,"name":"بالای سه هزار","buy_filters":[${price(0, 3000)}],
            "sell_filters":[$sell],"share_code":"","share":false}"""), "id")
        val id = save("null", "")
        val main = main()
        nav(main).navigate(R.id.navigation_strategy, Bundle().apply { putString("instrument_name", "") })
        val tabs = screen(main)
        waitFor { tabs.childFragmentManager.fragments.any { it is StrategyFragment && it.view != null } }
        val list = tabs.childFragmentManager.fragments.first { it is StrategyFragment }.requireView().findViewById<RecyclerView>(R.id.recycler_strategy)
        waitFor { rows(list) == 1 }
        row<View>(list, 0, R.id.card).performClick()
        screen(main).requireView().findViewById<View>(R.id.btn_share_strategy).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        waitFor { sheet.findViewById<View>(R.id.loading).visibility == View.GONE }
        assertFalse(shows(sheet.window!!.decorView, "مشکلی در اشتراک استراتژی به وجود آمد!"))
        sheet.findViewById<EditText>(R.id.edit_def).setText("ورود با عبور قیمت از سه هزار")
        sheet.findViewById<View>(R.id.txt_confirm).performClick()
        val code = sheet.findViewById<TextView>(R.id.txt_filtermodel_code)
        waitFor { code.text.startsWith("S") }
        save("\"$id\"", price(1, 5000))
        sheet.findViewById<View>(R.id.btn_save_changes).performClick()
        waitFor { call("v2/strategy/share/verify", "code=${code.text}&info=true").contains("\"value1\":5000") }
    }

    /**
     * The portfolio's strategy run up to the day its picker saved (at 12:00; the bars stand at 12:30) takes that
     * day: فولاد, bought on its second day (5490), gains 4.55% to the last day's 5740.
     */
    @Test
    fun aStrategyRunTakesTheChosenEndDay() {
        saveStrategy("بالای سه هزار", 3000)
        call("v2/portfolio", """{"instrument_id":"IRO1FOLD0001","count":100,"price":5000}""")
        val tehran = ZoneId.of("Asia/Tehran")
        var last = LocalDate.now(tehran)
        while (last.dayOfWeek == DayOfWeek.THURSDAY || last.dayOfWeek == DayOfWeek.FRIDAY) last = last.minusDays(1)
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
            .putLong("watcher_strategy_end_time", last.atTime(12, 0).atZone(tehran).toEpochSecond()).apply()
        val main = main()
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_search_tabs
        val tabs = screen(main)
        tabs.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(0)!!.select()
        waitFor { tabs.childFragmentManager.fragments.any { it is PortfolioFragment && it.view != null } }
        val portfolio = tabs.childFragmentManager.fragments.first { it is PortfolioFragment }.requireView()
        waitFor { rows(portfolio.findViewById(R.id.recycler_portfolio)) > 0 }
        portfolio.findViewById<View>(R.id.btn_run_strategy).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val strategies = sheet.findViewById<RecyclerView>(R.id.recycler_strategies)
        waitFor { rows(strategies) == 1 }
        row<View>(strategies, 0, R.id.card).performClick()
        val results = sheet.findViewById<RecyclerView>(R.id.recycler_search_strategy)
        waitFor { rows(results) == 1 }
        assertEquals("4.55%", cell(results, 0, R.id.txt_profit))
    }

    /** In «آخرین بازده» a symbol the server marks «نگهداری» (its last trade still open, as its details show) has no last-trade return yet. */
    @Test
    fun aHeldSymbolShowsNoLastReturn() {
        saveStrategy("بالای سه هزار", 3000)
        call("v2/portfolio", """{"instrument_id":"IRO1FOLD0001","count":100,"price":5000}""")
        val search = ir.lorritor.bourse.handlerOf(app.server, "POST v2/strategy/search")
        // فولاد, bought on its second day and still held, is marked hold (3) instead of the stand-in's buy (1).
        @Suppress("UNCHECKED_CAST")
        app.server.route("POST", "v2/strategy/search") { (search.handle(it) as Map<String, Any?>).also { m -> (m["strategyEnterExits"] as List<MutableMap<String, Any?>>).forEach { e -> e["stat"] = 3 } } }
        val main = main()
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_search_tabs
        val tabs = screen(main)
        tabs.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(0)!!.select()
        waitFor { tabs.childFragmentManager.fragments.any { it is PortfolioFragment && it.view != null } }
        val portfolio = tabs.childFragmentManager.fragments.first { it is PortfolioFragment }.requireView()
        waitFor { rows(portfolio.findViewById(R.id.recycler_portfolio)) > 0 }
        portfolio.findViewById<View>(R.id.btn_run_strategy).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val strategies = sheet.findViewById<RecyclerView>(R.id.recycler_strategies)
        waitFor { rows(strategies) == 1 }
        row<View>(strategies, 0, R.id.card).performClick()
        val results = sheet.findViewById<RecyclerView>(R.id.recycler_search_strategy)
        waitFor { rows(results) == 1 }
        assertEquals("نگهداری", cell(results, 0, R.id.txt_stat))
        sheet.findViewById<View>(R.id.txt_overall_efficiency).performClick()
        sheet.findViewById<View>(R.id.txt_last_efficiency).performClick()
        waitFor { sheet.findViewById<TextView>(R.id.txt_header_efficiency).text.toString() == "آخرین بازده" && rows(results) == 1 }
        assertEquals("-", cell(results, 0, R.id.txt_profit))
    }

    /** The new filter's date field, taken off its screen and put back (as a list or pager does with its views), still takes a picked day. */
    @Test
    fun aDateFieldPutBackTakesAPickedDay() {
        val page = open(main(), R.id.navigation_new_filtermodel, Bundle().apply { putString("title", "فیلتر جدید") })
        val date = ir.lorritor.bourse.putBack(page.findViewById<ir.lorritor.bourse.SelectDateComponent>(R.id.txt_date))
        date.setDateText("1402/1/5")
        assertEquals("1402/1/5", date.getDateText())
    }

    /** A date field declared with a hint shows it and has no date chosen until one is picked, nor once the pick is cancelled. */
    @Test
    fun aDateFieldWithAHintHasNoDateUntilOneIsPicked() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.hint, "از تاریخ").build()
        val date = ir.lorritor.bourse.SelectDateComponent(ApplicationProvider.getApplicationContext(), attrs)
        assertEquals("از تاریخ", date.getDateText())
        assertFalse(date.hasDateSelected())
        date.setDateText("1402/1/5")
        assertTrue(date.hasDateSelected())
        date.binding.imgDateCancel.performClick()
        assertFalse(date.hasDateSelected())
    }

    /** Another user of the social network: its id and token. */
    private fun other(name: String): Pair<String, String> {
        val other = app.server.store.register(name, null, null, null)
        call("users/", "username=$name", other.token)
        return other._id to other.token
    }

    /** The app started by the user, who takes the social name sara and follows reza; reza's id and token. */
    private fun startFollowingReza(): Pair<MainActivity, Pair<String, String>> {
        val main = main()
        call("users/", "username=sara")
        val reza = other("reza")
        call("relationship/follow/" + reza.first, "")
        return main to reza
    }

    /** The drawer's social screen: its feed page's list, once it shows n rows. */
    private fun feed(main: MainActivity, n: Int): RecyclerView {
        main.onNavigationItemSelected(main.binding.sideNavView.menu.findItem(R.id.navigation_social_feed))
        val tabs = screen(main) as SocialTabsFragment
        val list = tabs.childFragmentManager.fragments.filterIsInstance<SocialFragment>()
            .first { !it.requireArguments().containsKey("show_analysis") && !it.requireArguments().containsKey("show_selected") }
            .requireView().findViewById<RecyclerView>(R.id.recycler_social)
        waitFor { rows(list) == n }
        return list
    }

    /** The feed shows the viewer's follow and up-vote of a post; a second up-vote takes the vote back, on the row and stored. */
    @Test
    fun theFeedShowsTheViewersVoteAndFollow() {
        val (main, reza) = startFollowingReza()
        call("posts/", "text=فولاد رو به رشد&tags=", reza.second)
        call("postvotes/", "post=1&is_down=false")
        val list = feed(main, 1)
        assertEquals("دنبال شده", cell(list, 0, R.id.txt_follow))
        row<View>(list, 0, R.id.img_up).performClick()
        assertEquals("0", cell(list, 0, R.id.txt_vote_up_count))
        waitFor { call("v2/posts/1").contains("\"likes\":0") }
    }

    /** An analysis sent with its chart image shows the image in the feed; a tap opens it full screen. */
    @Test
    fun anAnalysisImageOpensFullScreen() {
        val (main, reza) = startFollowingReza()
        // What AnalysisSheet sends: the text, the tags and the image part.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("text", "فولاد از حمایت ۵۴۰۰ برگشت و تا مقاومت ۵۸۰۰ جا دارد")
            .addFormDataPart("tags", "فولاد").addFormDataPart("tags", "تحلیل")
            .addFormDataPart("image", "chart.jpg", ByteArray(8).toRequestBody("multipart/form-data".toMediaType())).build()
        OkHttpClient().newCall(Request.Builder().url(app.server.url() + "/posts/").header("Authorization", "Bearer " + reza.second).post(body).build())
            .execute().close()
        val list = feed(main, 1)
        row<View>(list, 0, R.id.txt_text).performClick()
        assertEquals(View.VISIBLE, row<View>(list, 0, R.id.constraint_image).visibility)
        row<View>(list, 0, R.id.img).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        val viewer = screen(main) as SocialImageFragment
        assertEquals(app.server.url() + "/media/post/chart.jpg", viewer.requireArguments().getString("image"))
    }

    /** A profile card counts the user's analyses («تحلیل») and personal posts («شخصی»), not the chat-room posts. */
    @Test
    fun aProfileCardCountsPostsByTag() {
        val main = main()
        val (reza, token) = other("reza")
        for (tag in listOf("تحلیل", "شخصی", "فولاد")) call("posts/", "text=فولاد در حمایت&tags=$tag", token)
        val page = open(main, R.id.navigation_social_profile, Bundle().apply { putString("user_id", reza); putString("username", "reza") })
        val counts = listOf(R.id.txt_posts_analysis, R.id.txt_posts_personal).map { page.findViewById<TextView>(it) }
        waitFor { counts.all { it.text.toString() == "1" } }
    }

    /** Another user's comment on a post is reported from its menu on the post's page. */
    @Test
    fun aCommentIsReported() {
        val main = main()
        call("users/", "username=sara")
        val (_, token) = other("reza")
        call("posts/", "text=تحلیل خودرو&tags=", token)
        call("comments/", "user=&post=1&text=خرید خرید خرید", token)
        val comments = open(main, R.id.navigation_social_post, Bundle().apply { putInt("show_single_post_id", 1) })
            .findViewById<RecyclerView>(R.id.recycler_comments)
        waitFor { rows(comments) == 1 }
        row<View>(comments, 0, R.id.img_more).performClick()
        val menu = shadowOf(main.application).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvCategory)
        val report = (0 until rows(menu)).first { cell(menu, it, R.id.tvCategory) == "گزارش" }
        menu.findViewHolderForAdapterPosition(report)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView().findViewById<View>(R.id.txt_report_1).performClick()
        waitFor { shows(main.window.decorView, "گزارش تخلف ثبت شد") }
    }
}
