package ir.lorritor.bourse.ui

import ir.lorritor.bourse.AppServerRule
import android.app.Dialog
import ir.lorritor.bourse.rows
import ir.lorritor.bourse.shownFragment
import ir.lorritor.bourse.touch
import ir.lorritor.bourse.views
import ir.lorritor.bourse.waitFor
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The shell's app-wide jobs (section 3.0): the start's server-driven dialogs (maintenance, update,
 * main alert), notification extras, rating, sharing with the invite code, education.
 */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {
    @get:Rule val app = AppServerRule()
    private val server get() = app.server

    @Before
    fun start() {
        AppState.pollInterval = 2
    }

    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())

    private fun launch(intent: Intent? = null): MainActivity {
        val main = (if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)).setup().get()
        waitFor { AppState.currentUser != null }
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** The shown dialog whose title or message is the text. */
    private fun dialogWith(text: String): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { d ->
        d.isShowing && listOf(R.id.txt_title, R.id.txt_message).any { d.findViewById<TextView>(it)?.text?.toString() == text }
    }

    @Test
    fun maintenanceShowsItsMessageAndClosesTheApp() {
        server.store.app.addProperty("maintenance", "سرور در حال به‌روزرسانی است")
        val main = launch()
        val dialog = dialogWith("سرور در حال به‌روزرسانی است")
        assertNotNull(dialog)
        assertEquals(View.VISIBLE, main.binding.loading.root.visibility)
        dialog!!.findViewById<View>(R.id.btn_close).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun aNewerVersionAsksToUpdateFromTheStore() {
        server.store.app.addProperty("versionCode", 252)
        val main = launch()
        val dialog = dialogWith("نسخه جدید")!!
        assertEquals("نسخه جدید برنامه موجود است، آیا مایل به دانلود آن هستید؟",
            dialog.findViewById<TextView>(R.id.txt_message).text.toString())
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        // The store of this build (Myket) is not installed here: the app says so instead of opening it.
        assertNotNull(dialogWith("برنامه مایکت نصب نیست!"))
        assertTrue(!main.isFinishing)
    }

    @Test
    fun theSameVersionAsksNothing() {
        launch()
        assertEquals(null, dialogWith("نسخه جدید"))
    }

    private fun alert(id: Int, url: String) = JsonObject().apply {
        addProperty("id", id); addProperty("title", "جشنواره"); addProperty("message", "تخفیف ویژه")
        addProperty("confirm", "مشاهده"); addProperty("cancel", "بعداً"); addProperty("sale", false)
        addProperty("url", url); addProperty("image", ""); addProperty("pishro", false)
        addProperty("broker", false); addProperty("campaign", false); addProperty("option", false)
    }

    @Test
    fun theMainAlertOpensItsLinkOnceAndIsNotShownAgain() {
        prefs.edit().putLong("open_count", 1).apply()
        server.store.app.add("alert", alert(7, "https://site.example/sale"))
        val main = launch()
        val dialog = dialogWith("جشنواره")!!
        shadowOf(main).clearNextStartedActivities()
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals("https://site.example/sale", shadowOf(main).nextStartedActivity.dataString)
        assertEquals(7, prefs.getInt("main_alert_id", 0))

        // The same alert on the next start is not shown again.
        ShadowDialog.reset()
        AppState.currentUser = null
        launch()
        assertEquals(null, dialogWith("جشنواره"))
    }

    @Test
    fun theMainAlertWaitsForTheSecondOpening() {
        server.store.app.add("alert", alert(3, "https://site.example/sale"))
        launch()
        assertEquals(null, dialogWith("جشنواره"))
    }

    @Test
    fun anAlertNotificationShowsTheMessageThenOpensTheLink() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("alert", "بازار امروز تعطیل است").putExtra("url", "https://site.example/news")
        val main = launch(intent)
        val dialog = dialogWith("بازار امروز تعطیل است")!!
        shadowOf(main).clearNextStartedActivities()
        dialog.findViewById<View>(R.id.btn_close).performClick()
        assertEquals("https://site.example/news", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun theRateDialogSendsTheStarsAndAsksNoMore() {
        prefs.edit().putInt("rate3", 50).apply()
        val main = launch()
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.btn_star_4) != null }
        // No star chosen yet: nothing to send.
        assertTrue(!dialog.findViewById<View>(R.id.btn_confirm).isEnabled)
        dialog.findViewById<View>(R.id.btn_star_4).performClick()
        dialog.findViewById<EditText>(R.id.edit_comment).setText("خوب است")
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        waitFor { prefs.getInt("rate3", 0) == -1 }
        val sent = server.store.messages.last()
        assertEquals(4, sent["stars"])
        assertEquals("خوب است", sent["comment"])
    }

    @Test
    fun rateFromTheDrawerOpensTheStore() {
        val main = launch()
        main.onNavigationItemSelected(main.binding.sideNavView.menu.findItem(R.id.navigation_rate))
        // No store app here: the app tells the user.
        assertNotNull(dialogWith("برنامه مایکت نصب نیست!"))
    }

    @Test
    fun shareSendsTheAppLinkWithTheInviteCode() {
        server.store.app.addProperty("enableDiscountCode", true)
        val main = launch()
        shadowOf(main).clearNextStartedActivities()
        main.onNavigationItemSelected(main.binding.sideNavView.menu.findItem(R.id.navigation_share))
        var chooser: Intent? = null
        waitFor { chooser = shadowOf(main).nextStartedActivity; chooser != null }
        val text = (chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val code = AppState.currentUser!!.username!!.uppercase()
        assertTrue(text, text.contains("کد معرف: $code"))
        assertTrue(text, text.contains("https://myket.ir/app/ir.lorritor.bourse"))
    }

    /** Starts the app and opens the side drawer by a touch on the toolbar's menu button. */
    private fun openDrawer(): MainActivity {
        prefs.edit().putBoolean("showcase_faq", true).putBoolean("showcase_sahamle_edalat", true).apply()
        val main = launch()
        val toolbar = main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.include_toolbar)
        touch((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton })
        // The drawer slides in as frames are drawn (computeScroll steps it).
        waitFor { main.binding.drawerLayout.computeScroll(); main.binding.drawerLayout.isDrawerOpen(main.binding.sideNavView) }
        return main
    }

    @Test
    fun theToolbarMenuButtonOpensTheSideDrawer() {
        openDrawer()
    }

    /** A page opened from the drawer with no handed title shows its own, not the app's name. */
    @Test
    fun settingsFromTheDrawerShowsItsOwnTitle() {
        val main = openDrawer()
        touch(views(main.binding.sideNavView).first { it is TextView && it.text.toString() == "تنظیمات" })
        assertTrue(shown(main) is SettingsFragment)
        assertEquals("تنظیمات", main.supportActionBar!!.title.toString())
    }

    private fun shown(main: MainActivity) =
        shownFragment(main)

    /** Each page shows the title it is handed; back from an instrument, the signal list shows its own. */
    @Test
    fun backFromAnInstrumentTheSignalListShowsItsTitle() {
        prefs.edit().putBoolean("showcase_faq", true).putBoolean("showcase_sahamle_edalat", true).apply()
        val main = launch()
        val grid = main.findViewById<RecyclerView>(R.id.recycler_general_signals_category)
        waitFor { rows(grid) > 0 }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = shown(main).requireView().findViewById<RecyclerView>(R.id.recycler_general_signals_category)
        waitFor { rows(list) == 5 }
        val title = shown(main).requireArguments().getString("title")!!
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_instrument, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination!!.id)
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(title, main.supportActionBar!!.title.toString())
    }

    @Test
    fun educationNotificationOpensTheCategoriesAndMemberArticlesAskForMembership() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("education", "1")
        val main = launch(intent)
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        assertEquals(R.id.navigation_education_tabs, nav.currentDestination!!.id)
        // The tabs open on the categories: the root ones of the server.
        val tabs = shown(main)
        val categories = tabs.childFragmentManager.fragments.first { it is ir.lorritor.bourse.ui.education.EducationCategoriesFragment }
        val grid = categories.requireView().findViewById<RecyclerView>(R.id.recycler_education_category)
        waitFor { rows(grid) == 2 }
        // The technical category (not a parent) opens its articles.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.container).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_education_articles, nav.currentDestination!!.id)
        val list = shown(main).requireView().findViewById<RecyclerView>(R.id.recycler_education_article)
        waitFor { rows(list) == 2 }
        // Newest first: the member-only article; a guest is sent to the membership screen.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.container).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_membership, nav.currentDestination!!.id)
    }

    /** A push message that reloads the user does not open the launch notification's screen again. */
    @Test
    fun aReloadAfterANotificationStartDoesNotOpenItsScreenAgain() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("education", "1")
        val main = launch(intent)
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        assertEquals(R.id.navigation_education_tabs, nav.currentDestination!!.id)
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val start = nav.currentDestination!!.id
        val before = AppState.currentUser
        main.sendBroadcast(Intent("FIREBASE_MESSAGE_RECEIVED"))
        waitFor { shadowOf(Looper.getMainLooper()).idle(); AppState.currentUser !== before }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(start, nav.currentDestination!!.id)
    }

    private fun poll() = com.google.gson.JsonParser.parseString("""
        {"_id": "poll-1", "title": "نظرسنجی", "message": "کدام بخش را بیشتر استفاده می‌کنید؟", "image_url": "",
         "links": [], "open": true, "daysAgo": 1, "min_open_count": 1, "options": [
          {"index": 0, "name": "سیگنال‌ها", "type": "radio", "custom_text": false, "custom_text_hint": "", "rate": false},
          {"index": 1, "name": "دیدبان", "type": "radio", "custom_text": false, "custom_text_hint": "", "rate": false}]}
    """).asJsonObject

    @Test
    fun thePollIsAnsweredOnceAfterTheStart() {
        server.store.app.add("poll", poll())
        launch()
        waitFor { ShadowDialog.getShownDialogs().any { d -> d.isShowing && texts(d.window!!.decorView).contains("نظرسنجی") } }
        val dialog = ShadowDialog.getShownDialogs().last { d -> d.isShowing && d.window!!.decorView.let { texts(it) }.contains("نظرسنجی") }
        val submit = buttons(dialog.window!!.decorView)
        // Nothing chosen: the poll asks for an answer and stays open.
        submit.first { it.text.toString() == "ارسال" }.performClick()
        assertTrue(dialog.isShowing)
        submit.first { it.text.toString() == "دیدبان" }.performClick()
        submit.first { it.text.toString() == "ارسال" }.performClick()
        assertTrue(!dialog.isShowing)
        waitFor { server.store.pollVotes[AppState.currentUser!!.id] != null }
        // The second row was chosen.
        val votes = server.store.pollVotes[AppState.currentUser!!.id]!!
        assertEquals(listOf(false, true), votes.map { it.asJsonObject.get("selected").asBoolean })

        // Answered: the next start shows no poll.
        ShadowDialog.reset()
        AppState.currentUser = null
        launch()
        assertTrue(ShadowDialog.getShownDialogs().none { texts(it.window!!.decorView).contains("نظرسنجی") })
    }

    private fun texts(view: View): List<String> =
        (if (view is TextView) listOf(view.text.toString()) else emptyList()) +
            (if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList())

    private fun buttons(view: View): List<TextView> =
        (if (view is android.widget.Button || view is android.widget.CompoundButton) listOf(view as TextView) else emptyList()) +
            (if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) } else emptyList())
}
