package ir.lorritor.bourse.ui

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.AppServerRule
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.rows
import ir.lorritor.bourse.shownFragment
import ir.lorritor.bourse.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/**
 * The option strategy assistant's strangle table, sorted by its headers through the screen's column mappers
 * (LegQuantitySelector, OptionValueMapper), against the stand-in server (five base stocks: کگل < وبملت < خودرو < فولاد < شپنا).
 */
@RunWith(RobolectricTestRunner::class)
class OptionStrategySortTest {
    @get:Rule val app = AppServerRule()

    /** An option member picks every stock, then the strategy at [position] of the list; returns the table. */
    private fun openTable(position: Int): View {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        app.server.store.userByToken(AppState.authToken)!!.membership_option = Date(System.currentTimeMillis() + 30L * 86_400_000L)
        Navigation.findNavController(main, R.id.nav_host_fragment)
            .navigate(R.id.navigation_option_strategy, Bundle().apply { putString("strategy", ""); putString("title", "") })
        shadowOf(Looper.getMainLooper()).idle()
        val screen = shownFragment(main).requireView()
        val stocks = screen.findViewById<RecyclerView>(R.id.recycler_stocks)
        waitFor { rows(stocks) == 5 }
        screen.findViewById<View>(R.id.btn_select_all).performClick()
        screen.findViewById<View>(R.id.btn_next).performClick()
        val strategies = screen.findViewById<RecyclerView>(R.id.recycler_strategies)
        rows(strategies)
        strategies.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val table = screen.findViewById<View>(R.id.table_sortable_warrant)
        waitFor { putStocks(table).size == 5 }
        return table
    }

    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    /** The base stock of each row's put leg (its symbol is "ط" + stock + strike), in row order. */
    private fun putStocks(table: View): List<String> =
        texts(table).filter { it.startsWith("ط") }.map { it.substring(1).takeWhile { c -> !c.isDigit() } }

    private fun clickHeader(table: View, field: Int) {
        table.findViewWithTag<View>(field).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A long strangle's put column sorts by the put leg's price, up on the first click and down on the second. */
    @Test
    fun longStranglesSortByThePutLegsPrice() {
        val table = openTable(6)
        clickHeader(table, 2)
        assertEquals(listOf("کگل", "وبملت", "خودرو", "فولاد", "شپنا"), putStocks(table))
        clickHeader(table, 2)
        assertEquals(listOf("شپنا", "فولاد", "خودرو", "وبملت", "کگل"), putStocks(table))
    }

    /** A short strangle's fifth column is the income cap: it sorts by gain, not by leverage. */
    @Test
    fun shortStranglesSortByTheirIncomeCap() {
        val table = openTable(7)
        clickHeader(table, 5)
        clickHeader(table, 5)
        assertEquals(listOf("شپنا", "فولاد", "خودرو", "وبملت", "کگل"), putStocks(table))
    }
}
