package ir.lorritor.bourse.ui

import ir.lorritor.bourse.AppServerRule
import ir.lorritor.bourse.shownFragment
import ir.lorritor.bourse.waitFor
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.ui.instrument.InstrumentFragment
import com.squareup.picasso.Picasso
import com.squareup.picasso.PicassoProvider
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** An analysis written on the full chart of an instrument is posted on the social server. */
@RunWith(RobolectricTestRunner::class)
class AnalysisPostJobTest {
    @get:Rule val app = AppServerRule()

    @After fun noPicasso() {
        for (field in listOf(Picasso::class.java.getDeclaredField("singleton"), PicassoProvider::class.java.getDeclaredField("context")))
            field.apply { isAccessible = true }.set(null, null)
    }

    private fun call(path: String, form: Map<String, String>? = null): String {
        val request = Request.Builder().url(app.server.url() + "/" + path).header("Authorization", "Bearer " + AppState.authToken)
        if (form != null) request.post(FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build())
        return OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }
    }

    /** From the instrument's chart button to the chart's add sheet, its analysis item, then the new-analysis sheet's send. */
    @Test
    fun anAnalysisSentFromTheChartIsPosted() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        call("users/", mapOf("username" to "sara"))
        Navigation.findNavController(main, R.id.nav_host_fragment)
            .navigate(R.id.navigation_instrument, bundleOf("id" to "IRO1FOLD0001", "title" to "فولاد"))
        shadowOf(Looper.getMainLooper()).idle()
        val instrument = shownFragment(main) as InstrumentFragment
        waitFor { instrument.instrument != null }
        instrument.binding.btnAdvancedChart.performClick()
        val chart = Robolectric.buildActivity(XChartActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { chart.chartView.priceData.bars.size > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

        chart.findViewById<View>(R.id.imgAdd).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_analysis_header).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        val text = "فولاد از حمایت ۵۴۰۰ برگشت و تا مقاومت ۵۸۰۰ جا دارد"
        sheet.findViewById<EditText>(R.id.edit_text).setText(text)
        sheet.findViewById<View>(R.id.txt_confirm).performClick()
        waitFor { !sheet.isShowing }

        val posts = call("v2/posts/?user=" + AppState.currentUser!!.id)
        assertTrue(posts, posts.contains(text) && posts.contains("\"tags\":[\"فولاد\",\"تحلیل\"]"))
    }
}
