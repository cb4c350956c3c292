package ir.lorritor.bourse.ui.signal

import ir.lorritor.bourse.AppServerRule
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.adapters.GeneralSignalCategoriesAdapter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start tab, opened by MainActivity's own navigation, shows the signal counts the server computed from the seed. */
@RunWith(RobolectricTestRunner::class)
class StartTabSignalCountsTest {
    @get:Rule val app = AppServerRule()
    private val server get() = app.server

    @Test
    fun countsOfTheDefaultGridComeFromTheSeedsLastDay() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler_general_signals_category)

        // The user is registered, then the counts are loaded; both answers arrive on OkHttp's threads.
        var counts = listOf<String>()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            val recyclerNow = activity.findViewById<RecyclerView>(R.id.recycler_general_signals_category) ?: recycler
            recyclerNow.measure(0, 0)
            recyclerNow.layout(0, 0, 1080, 4000)
            counts = (0 until 7).mapNotNull {
                (recyclerNow.findViewHolderForAdapterPosition(it) as? GeneralSignalCategoriesAdapter.GeneralSignalCategoryViewHolder)
                    ?.binding?.txtCount?.text?.toString()
            }
            if (counts.size == 7 && counts[0].isNotEmpty()) break
            Thread.sleep(25)
        }

        // Default order: max diff +, max diff -, pullback, technical, hammer, capital, max volume +.
        // On the seed's last day all five instruments closed up, none down, and the first three traded
        // above their 5-day mean volume.
        assertEquals("5", counts[0])
        assertEquals("0", counts[1])
        assertEquals("3", counts[6])
    }
}
