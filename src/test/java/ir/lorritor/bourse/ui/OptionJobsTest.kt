package ir.lorritor.bourse.ui

import android.os.Bundle
import ir.lorritor.bourse.AppServerRule
import ir.lorritor.bourse.shownFragment
import ir.lorritor.bourse.waitFor
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TextView
import androidx.navigation.Navigation
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** Job 81 (option chain), opened as the options hub opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class OptionJobsTest {
    @get:Rule val app = AppServerRule()
    private val server get() = app.server

    /** Starts the app (an option member or not) and opens the chain with the hub's arguments. */
    private fun openChain(member: Boolean): View {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        if (member) server.store.userByToken(AppState.authToken)!!.membership_option = Date(System.currentTimeMillis() + 30L * 86_400_000L)
        Navigation.findNavController(main, R.id.nav_host_fragment)
            .navigate(R.id.navigation_option_chain, Bundle().apply { putString("id", ""); putString("title", "") })
        shadowOf(Looper.getMainLooper()).idle()
        return shownFragment(main).requireView()
    }

    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    /** The first base stock's call contracts are listed, in the money below its last price. */
    @Test
    fun aMemberSeesTheCallsOfTheFirstStock() {
        val chain = openChain(true)
        val table = chain.findViewById<TableLayout>(R.id.table_warrant)
        waitFor { table.childCount >= 3 }
        val cells = texts(table)
        assertTrue(cells.toString(), cells.containsAll(listOf("ضفولاد5170", "ضفولاد5740", "ضفولاد6310")))
        assertEquals(1, cells.count { it == "ITM" })
    }

    /** Without an option membership the chain is refused and the purchase panel shows the server's message. */
    @Test
    fun othersAreOfferedTheMembership() {
        val chain = openChain(false)
        val limit = chain.findViewById<View>(R.id.limit)
        waitFor { limit.findViewById<TextView>(R.id.txt_limit).text.toString() == "زنجیره آپشن برای اعضای اشتراک آپشن است." }
        assertEquals(View.VISIBLE, limit.visibility)
    }
}
