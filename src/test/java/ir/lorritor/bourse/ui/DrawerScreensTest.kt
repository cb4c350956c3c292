package ir.lorritor.bourse.ui

import ir.lorritor.bourse.AppServerRule
import android.content.Intent
import ir.lorritor.bourse.rows
import ir.lorritor.bourse.serverCall
import ir.lorritor.bourse.shownFragment
import ir.lorritor.bourse.waitFor
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ir.lorritor.bourse.App
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The drawer's screens (settings, about, contact, inbox, FAQ) and the signal categories' screens
 * (assemblies, codal letters, news), opened as the app opens them.
 */
@RunWith(RobolectricTestRunner::class)
class DrawerScreensTest {
    @get:Rule val app = AppServerRule()
    private val server get() = app.server

    /** Starts the app, waits for the user, picks the drawer item and returns the screen shown. */
    private fun open(item: Int): Pair<MainActivity, Fragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        main.onNavigationItemSelected(main.binding.sideNavView.menu.findItem(item))
        shadowOf(Looper.getMainLooper()).idle()
        return main to shownFragment(main)
    }

    /** Starts the app and goes where a signal category goes (GeneralSignalCategoriesAdapter). */
    private fun category(destination: Int, args: Bundle? = null): Fragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(destination, args)
        shadowOf(Looper.getMainLooper()).idle()
        return shownFragment(main)
    }

    @Test
    fun assembliesAreSortedByDate() {
        val assembly = category(R.id.navigation_assembly) as AssemblyFragment
        val list = assembly.binding.recyclerAssemblies
        waitFor { rows(list) == 3 }
        // Newest date first (descending), then ascending once the direction changes.
        val first = { list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.txt_instrument_name).text.toString() }
        assertEquals("خودرو", first())
        assembly.binding.spinnerSortAsc.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        rows(list)
        assertEquals("فولاد", first())
    }

    /** A failed load shows the retry alone, without «مجمعی یافت نشد» beside it. */
    @Test
    fun aFailedAssembliesLoadShowsNoEmptyWords() {
        server.route("GET", "v2/stock/assemblies") { throw IllegalStateException("down") }
        val assembly = category(R.id.navigation_assembly) as AssemblyFragment
        waitFor { assembly.binding.error.root.isShown }
        assertFalse(assembly.binding.txtQueryEmpty.isShown)
    }

    /** A long agenda wraps within the screen; every row's name and date stay in view. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths make the agenda wider than the screen
    fun aLongAgendaKeepsTheAssembliesWithinTheScreen() {
        val stored = serverCall(server, "v2/stock/assemblies", null, "")
        server.route("GET", "v2/stock/assemblies") { stubs.server.StubServer.Raw(stored.replace("انتخاب حسابرس", "انتخاب حسابرس و ".repeat(9)), "application/json") }
        val assembly = category(R.id.navigation_assembly) as AssemblyFragment
        val list = assembly.binding.recyclerAssemblies
        waitFor { list.childCount > 0 }
        val screen = list.resources.displayMetrics.widthPixels
        assertTrue(list.width <= screen)
        for (row in 0 until list.childCount) for (id in intArrayOf(R.id.txt_instrument_name, R.id.txt_assembly_date)) {
            val text = list.getChildAt(row).findViewById<View>(id)
            val at = IntArray(2).also(text::getLocationOnScreen)
            assertTrue(at[0] >= 0 && at[0] + text.width <= screen)
        }
    }

    @Test
    fun capitalIncreaseLettersComeFromTheCodalSearch() {
        val codal = category(R.id.navigation_codal, Bundle().apply { putBoolean("capital", true); putString("title", "") })
        val list = codal.requireView().findViewById<RecyclerView>(R.id.recycler_codal)
        waitFor { rows(list) == 3 }
    }

    @Test
    fun newsLeavesOutTheExcludedSources() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
            .edit().putString("news_sources_exclude", "1,2").apply()
        val news = category(R.id.navigation_news)
        val list = news.requireView().findViewById<RecyclerView>(R.id.recycler_news)
        waitFor { rows(list) == 1 }
        // The shown page is kept for the next pages, and the loading overlay goes.
        assertTrue((news as NewsFragment).globalNews != null)
        waitFor { news.requireView().findViewById<View>(R.id.loading).visibility == View.GONE }
    }

    @Test
    fun settingsFontSizeScalesTheFonts() {
        val (_, settings) = open(R.id.navigation_settings)
        settings as SettingsFragment
        // The telegram status comes back from the server: not linked.
        waitFor { settings.binding.progressTelegram.visibility == View.GONE }
        assertFalse(settings.binding.checkTelegram.isChecked)
        shadowOf(Looper.getMainLooper()).idle()
        settings.binding.spinnerFontSize.setSelection(0)
        shadowOf(Looper.getMainLooper()).idle()
        val prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
        assertEquals(0, prefs.getInt("settings_font_size", 2))
        assertEquals(1.3f, App.fontScale)
    }

    @Test
    fun aboutOpensTheWebsite() {
        val (main, about) = open(R.id.navigation_about)
        about.requireView().findViewById<View>(R.id.txt_website).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("https://company.example", next.dataString)
    }

    @Test
    fun contactSendsTheMessage() {
        val (_, contact) = open(R.id.navigation_contact)
        val message = contact.requireView().findViewById<EditText>(R.id.edit_message)
        message.setText("سلام")
        contact.requireView().findViewById<View>(R.id.btn_send).performClick()
        // The form is cleared only when the server kept the message.
        waitFor { message.text.isEmpty() }
    }

    @Test
    fun inboxShowsTheServersMessages() {
        val (_, inbox) = open(R.id.navigation_inbox)
        val list = inbox.requireView().findViewById<RecyclerView>(R.id.recycler_inbox)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // The personal tab (segment 0): the user's own message, which can be deleted.
        (inbox as InboxFragment).binding.segmentedInbox.getChildAt(0).performClick()
        waitFor { rows(list) == 1 }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.img_arrow).performClick()
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.btn_delete).visibility)
    }

    /** Going to the personal tab and back shows the public messages once, not the held page fetched and added again. */
    @Test
    fun inboxTabsSwitchedBackShowTheirMessagesOnce() {
        val (_, inbox) = open(R.id.navigation_inbox)
        val list = inbox.requireView().findViewById<RecyclerView>(R.id.recycler_inbox)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val count = list.adapter!!.itemCount
        val segments = (inbox as InboxFragment).binding.segmentedInbox
        segments.getChildAt(0).performClick()
        waitFor { rows(list) == 1 }
        segments.getChildAt(1).performClick()
        waitFor { !inbox.binding.loading.root.isShown }
        assertEquals(count, list.adapter!!.itemCount)
    }

    @Test
    fun faqShowsTheServersQuestions() {
        val (_, faq) = open(R.id.navigation_faq)
        val list = faq.requireView().findViewById<RecyclerView>(R.id.recycler_faq)
        waitFor { (list.adapter?.itemCount ?: 0) == server.store.faq.size }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(
            server.store.faq[0].fields.get("question").asString,
            row.findViewById<TextView>(R.id.txt_question).text.toString()
        )
    }
}
