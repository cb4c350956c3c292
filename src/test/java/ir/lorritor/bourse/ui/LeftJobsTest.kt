package ir.lorritor.bourse.ui

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import ir.lorritor.bourse.AppServerRule
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.ui.social.SocialStoryFragment
import ir.lorritor.bourse.shownFragment
import ir.lorritor.bourse.waitFor
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs joined late: a profile's stories, the prediction contest's page, the currency bubbles; against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LeftJobsTest {
    @get:Rule val app = AppServerRule()
    private val http = OkHttpClient()
    private lateinit var main: MainActivity

    private fun call(path: String, token: String, form: Map<String, String>? = null): String {
        val request = Request.Builder().url(app.server.url() + "/" + path).header("Authorization", "Bearer $token")
        if (form != null) request.post(FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build())
        return http.newCall(request.build()).execute().use { it.body!!.string() }
    }

    private fun shown(): Fragment =
        shownFragment(main)

    private fun open(destination: Int, args: Bundle? = null): Fragment {
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(destination, args)
        shadowOf(Looper.getMainLooper()).idle()
        return shown()
    }

    private fun start() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
    }

    /** Another user's profile with a story: the avatar opens that user's stories on the story screen. */
    @Test
    fun aProfileAvatarOpensTheUsersStories() {
        start()
        val phone = "09121234567"
        call("v2/register/sms", AppState.authToken, mapOf("phoneNumber" to phone))
        val code = call("_stub/sms?phoneNumber=$phone", AppState.authToken).replace(Regex(".*\"code\":\"(\\d+)\".*"), "$1")
        call("v2/register/verify", AppState.authToken, mapOf("phoneNumber" to phone, "smsCode" to code))
        call("users/", AppState.authToken, mapOf("username" to "sara"))
        val reza = app.server.store.register("reza", null, null, null)
        call("users/", reza.token, mapOf("username" to "reza"))
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("image", "story.jpg", ByteArray(8).toRequestBody("image/jpeg".toMediaType())).build()
        val story = http.newCall(Request.Builder().url(app.server.url() + "/v2/story/").header("Authorization", "Bearer ${reza.token}").post(body).build())
            .execute().use { it.body!!.string() }.replace(Regex(".*\"result\":(\\d+).*"), "$1").toInt()

        val page = open(R.id.navigation_social_profile, Bundle().apply { putString("user_id", reza._id); putString("username", "reza") }).requireView()
        waitFor { page.findViewById<View>(R.id.img_has_story).visibility == View.VISIBLE }
        page.findViewById<View>(R.id.img_avatar).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val stories = shown() as SocialStoryFragment
        assertEquals(arrayListOf(story), stories.requireArguments().getIntegerArrayList("stories"))
        assertEquals(reza._id, stories.requireArguments().getString("userid"))
    }

    /** The contest's info button opens its page: the server's title and rules. */
    @Test
    fun theContestInfoShowsItsRules() {
        start()
        open(R.id.navigation_prediction_contest).requireView().findViewById<View>(R.id.img_info).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = shown().requireView()
        val rules = page.findViewById<LinearLayout>(R.id.linear_rules)
        waitFor { rules.childCount == 3 }
        assertEquals("مسابقه پیش‌بینی بازار", page.findViewById<TextView>(R.id.txt_title).text.toString())
        assertEquals("پاسخ هر مرحله تا پایان همان روز پذیرفته می‌شود.", (rules.getChildAt(1) as TextView).text.toString())
    }

    /** The crypto currencies as bubbles, the largest change first, coloured by its sign. */
    @Test
    fun currencyBubblesShowTheCryptoChanges() {
        start()
        val page = open(R.id.navigation_currency_bubbles).requireView() as ViewGroup
        val bubbles = { (0 until page.childCount).map { page.getChildAt(it) }.filter { it.id == R.id.container2 } }
        waitFor { bubbles().size == 2 }
        val text = { v: View, id: Int -> v.findViewById<TextView>(id).text.toString() }
        assertEquals(listOf("SHIB", "BTC"), bubbles().map { text(it, R.id.txt_name) })
        assertEquals(listOf("%-2.71", "%1.21"), bubbles().map { text(it, R.id.txt_price_change) })
        assertEquals("0.0000215", text(bubbles()[0], R.id.txt_price))
        assertTrue(bubbles()[0].layoutParams.width > bubbles()[1].layoutParams.width)
    }
}
