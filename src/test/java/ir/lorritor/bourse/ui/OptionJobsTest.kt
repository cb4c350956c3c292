package ir.lorritor.bourse.ui

import android.os.Bundle
import ir.lorritor.bourse.AppServerRule
import ir.lorritor.bourse.draw
import ir.lorritor.bourse.layOut
import ir.lorritor.bourse.shownFragment
import ir.lorritor.bourse.touch
import ir.lorritor.bourse.views
import ir.lorritor.bourse.waitFor
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Date

/** The option chain, opened as the options hub opens it, against the stand-in server. */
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

    /** At 320x470 a finger's drag up the rows, from their lowest shown line to the screen's top, shows the chain's last row whole. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the real text sizes decide the rows' share of the screen
    fun aDragShowsTheLastRowWhole() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit().putBoolean("showcase_faq", true).commit()
        val chain = openChain(true)
        val table = chain.findViewById<TableLayout>(R.id.table_warrant)
        waitFor { table.childCount >= 4 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A drawn frame ends the body's smooth scroll to its first column (TableScrollTask), as the screen's frames do.
        draw(chain.rootView, "option-chain-320")
        val shown = Rect()
        chain.findViewById<View>(R.id.scroll_vertical).getGlobalVisibleRect(shown)
        val time = SystemClock.uptimeMillis()
        for (step in 0..10) {
            val action = if (step == 0) MotionEvent.ACTION_DOWN else if (step == 10) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            val event = MotionEvent.obtain(time, time + step * 50L, action, shown.exactCenterX(), (shown.bottom - 1) * (1 - step / 10f), 0)
            chain.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val last = table.getChildAt(table.childCount - 1)
        assertTrue(last.getGlobalVisibleRect(shown) && shown.height() == last.height)
    }

    /** An option's cell in the chain opens its instrument page, whose contract card shows the contract's size. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the real text sizes lay the table out as the screen shows it
    fun optionFromTheChainShowsItsContract() {
        val decor = openOptionFromTheChain()
        assertEquals("1,000", decor.findViewById<TextView>(R.id.txt_option_contract_size).text.toString())
    }

    /** «پارامترهای آپشن» of ضفولاد5170, opened by a touch on its card; returns the sheet's window. */
    private fun openOptionParameters(): View {
        val card = openOptionFromTheChain().findViewById<View>(R.id.card_show_option_leverage)
        card.requestRectangleOnScreen(Rect(0, 0, card.width, card.height), true)
        touch(card)
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    /** As a user opens an option: from the chain, dragged to its symbols' column, a touch on ضفولاد5170; returns the page's window. */
    private fun openOptionFromTheChain(): View {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit().putBoolean("showcase_faq", true).commit()
        val chain = openChain(true)
        val decor = chain.rootView
        val table = chain.findViewById<TableLayout>(R.id.table_warrant)
        waitFor { table.childCount >= 3 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The symbols' column starts past the screen's left edge (the table's own scroll there has begun): a finger
        // drags the table to its start and rests before it lifts.
        layOut(decor)
        val strip = Rect().also { chain.findViewById<View>(R.id.scroll_horizontal).getGlobalVisibleRect(it) }
        val time = SystemClock.uptimeMillis()
        for (step in 0..10) {
            val action = if (step == 0) MotionEvent.ACTION_DOWN else if (step == 10) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            val event = MotionEvent.obtain(time, time + step * 50L + (if (step > 8) 300L else 0L), action, strip.left + 1 + (strip.width() - 2) * minOf(step, 8) / 8f, strip.top + 10f, 0)
            decor.dispatchTouchEvent(event)
            event.recycle()
        }
        touch(views(table).first { it is TextView && it.text.toString() == "ضفولاد5170" })
        waitFor { decor.findViewById<View>(R.id.card_option)?.visibility == View.VISIBLE }
        return decor
    }

    /** In «پارامترهای آپشن» the stock price's + moves the numbers above its slider, not its thumb alone. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun optionParametersPlusMovesItsNumbers() {
        val sheet = openOptionParameters()
        val stock = sheet.findViewById<TextView>(R.id.txt_slider_stock_selected)
        val before = stock.text.toString()
        val plus = sheet.findViewById<View>(R.id.btnPlusStock)
        plus.requestRectangleOnScreen(Rect(0, 0, plus.width, plus.height), true)
        touch(plus)
        assertTrue(before, stock.text.toString() != before)
    }

    /** In «پارامترهای آپشن» of a call, the covered call's profit is the break-even (strike plus premium) less the stock's price. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun optionParametersCoveredProfitTakesThePremium() {
        val sheet = openOptionParameters()
        fun number(id: Int) = sheet.findViewById<TextView>(id).text.toString().replace(",", "").toInt()
        assertEquals(number(R.id.txt_option_break) - number(R.id.txt_slider_stock_selected), number(R.id.txt_covered_profit))
    }

    /** As a member opens «دستیار استراتژی»: all the stocks, then the strategy at the list's position; returns the screen once its table has rows. */
    private fun openAssistantStrategy(position: Int): View {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit().putBoolean("showcase_faq", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        server.store.userByToken(AppState.authToken)!!.membership_option = Date(System.currentTimeMillis() + 30L * 86_400_000L)
        Navigation.findNavController(main, R.id.nav_host_fragment)
            .navigate(R.id.navigation_option_strategy, Bundle().apply { putString("strategy", ""); putString("title", "") })
        shadowOf(Looper.getMainLooper()).idle()
        val screen = shownFragment(main).requireView()
        waitFor { screen.findViewById<RecyclerView>(R.id.recycler_stocks).adapter?.itemCount == 5 }
        touch(screen.findViewById(R.id.btn_select_all))
        touch(screen.findViewById(R.id.btn_next))
        val strategies = screen.findViewById<RecyclerView>(R.id.recycler_strategies)
        waitFor { strategies.findViewHolderForAdapterPosition(position) != null }
        touch(strategies.findViewHolderForAdapterPosition(position)!!.itemView)
        val body = screen.findViewById<TableLayout>(R.id.table_warrant)
        waitFor { body.childCount > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return screen
    }

    /** A finger's sideways drag from fromX to toX along the strip's top, resting before it lifts (no fling). */
    private fun drag(strip: Rect, fromX: Float, toX: Float, decor: View) {
        val time = SystemClock.uptimeMillis()
        for (step in 0..10) {
            val action = if (step == 0) MotionEvent.ACTION_DOWN else if (step == 10) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            val event = MotionEvent.obtain(time, time + step * 50L + (if (step > 8) 300L else 0L), action, fromX + (toX - fromX) * minOf(step, 8) / 8f, strip.top + 10f, 0)
            decor.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** In «دستیار استراتژی» a finger's sideways drag of a strategy's table takes its heading row along. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the real text sizes make the table wider than the screen
    fun strategyTableHeadingsFollowADrag() {
        val screen = openAssistantStrategy(0)
        val rows = screen.findViewById<View>(R.id.scroll_horizontal)
        val strip = Rect().also { rows.getGlobalVisibleRect(it) }
        drag(strip, strip.exactCenterX(), strip.exactCenterX() - 200f, screen.rootView)
        assertTrue(rows.scrollX > 0)
        assertEquals(rows.scrollX, screen.findViewById<View>(R.id.scroll_horizontal3).scrollX)
    }

    /**
     * In «دستیار استراتژی», Long Strangle's cells stand apart (each text inside its cell, 4 dp at least
     * from its neighbour's), and with the heading row dragged to its end each heading's centre stays over its column.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the real text sizes give the cells their widths
    fun longStrangleCellsStandApartUnderTheirHeadings() {
        val screen = openAssistantStrategy(6)
        val body = screen.findViewById<TableLayout>(R.id.table_warrant)
        val at = IntArray(2)
        val words = { cell: View -> (cell as TextView).text.toString().replace('\n', ' ') }
        // A cell's text's left and right in the window, from its lines.
        fun text(cell: TextView) = cell.getLocationInWindow(at).let {
            (0 until cell.lineCount).minOf { at[0] + cell.totalPaddingLeft + cell.layout.getLineLeft(it) } to
                (0 until cell.lineCount).maxOf { at[0] + cell.totalPaddingLeft + cell.layout.getLineRight(it) }
        }
        for (row in views(body).filterIsInstance<TableRow>()) {
            val cells = (0 until row.childCount).map { row.getChildAt(it) }
            for ((a, b) in cells.zipWithNext().filter { (a, b) -> a is TextView && b is TextView }) {
                val (ta, tb) = text(a as TextView) to text(b as TextView)
                a.getLocationInWindow(at)
                assertTrue("${words(a)} $ta", ta.first >= at[0] && ta.second <= at[0] + a.width)
                assertTrue("${words(a)} $ta | ${words(b)} $tb", tb.first - ta.second >= 4 * screen.resources.displayMetrics.density)
            }
        }
        val header = screen.findViewById<TableRow>(R.id.row_warrant_header)
        val strip = Rect().also { screen.findViewById<View>(R.id.scroll_horizontal3).getGlobalVisibleRect(it) }
        // Two drags from 40 px in (the screen's edge opens the menu drawer) take the heading row to its end.
        repeat(2) { drag(strip, strip.right - 40f, strip.left + 1f, screen.rootView) }
        val first = body.getChildAt(0) as TableRow
        for (i in 0 until header.childCount) {
            val centre = header.getChildAt(i).let { it.getLocationInWindow(at); at[0] + it.width / 2 }
            first.getChildAt(i).getLocationInWindow(at)
            assertTrue("${words(header.getChildAt(i))}: $centre, ${at[0]}..${at[0] + first.getChildAt(i).width}",
                centre in at[0]..at[0] + first.getChildAt(i).width)
        }
    }
}
