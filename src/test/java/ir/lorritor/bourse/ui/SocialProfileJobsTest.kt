package ir.lorritor.bourse.ui

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import ir.lorritor.bourse.AppServerRule
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.ui.social.SocialFollowersFragment
import ir.lorritor.bourse.ui.social.SocialInsertTextComponent
import ir.lorritor.bourse.waitFor
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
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

/** Jobs 85-95 of section 3.8 (profiles, follows, blocks, direct messages, ...), from MainActivity on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SocialProfileJobsTest {
    @get:Rule
    val app = AppServerRule()
    private val http = OkHttpClient()

    @Before
    fun reset() {
        AppState.tradingSession = null
        AppState.adCallback = null
    }

    /** Calls the stand-in server as the user of the token (a form or a JSON body: POST, else GET). */
    private fun call(path: String, token: String, form: Map<String, String>? = null, json: String? = null): String {
        val request = Request.Builder().url(app.server.url() + "/" + path).header("Authorization", "Bearer $token")
        if (form != null) request.post(FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build())
        if (json != null) request.post(json.toRequestBody("application/json".toMediaType()))
        return http.newCall(request.build()).execute().use { it.body!!.string() }
    }

    /** Starts the app as a user registered by SMS code, with the social name given. */
    private fun start(name: String = "sara"): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        val phone = "09121234567"
        call("v2/register/sms", AppState.authToken, mapOf("phoneNumber" to phone))
        val code = call("_stub/sms?phoneNumber=$phone", AppState.authToken).replace(Regex(".*\"code\":\"(\\d+)\".*"), "$1")
        call("v2/register/verify", AppState.authToken, mapOf("phoneNumber" to phone, "smsCode" to code))
        AppState.currentUser!!.phoneNumber = phone
        call("users/", AppState.authToken, mapOf("username" to name))
        return main
    }

    /** Another user of the social network: its id and token. */
    private fun other(name: String): Pair<String, String> {
        val user = app.server.store.register(name, null, null, null)
        call("users/", user.token, mapOf("username" to name))
        return user._id to user.token
    }

    private fun open(main: MainActivity, destination: Int, args: Bundle? = null): Fragment {
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(destination, args)
        shadowOf(Looper.getMainLooper()).idle()
        return shown(main)
    }

    private fun shown(main: MainActivity): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun profile(main: MainActivity, id: String, name: String): View =
        open(main, R.id.navigation_social_profile, Bundle().apply { putString("user_id", id); putString("username", name) }).requireView()

    private fun rows(list: RecyclerView): Int {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return list.adapter?.itemCount ?: 0
    }

    private fun row(list: RecyclerView, position: Int, id: Int): TextView {
        rows(list)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    /** The bottom sheet open over the activity. */
    private fun sheet(main: MainActivity): View =
        main.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().last().requireView()

    private fun confirm() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Job 85: on another user's profile the user follows them (the server stores it), then blocks them from "more". */
    @Test
    fun aProfileFollowsAndBlocksItsUser() {
        val main = start()
        val (ali, _) = other("ali")
        val page = profile(main, ali, "ali")
        val follow = page.findViewById<TextView>(R.id.txt_follow)
        waitFor { follow.text == "دنبال" }
        follow.performClick()
        waitFor { follow.text == "دنبال شده" }
        assertTrue(call("relationship/follower/$ali", AppState.authToken).contains("\"sara\""))

        page.findViewById<View>(R.id.img_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheet(main).findViewById<View>(R.id.txt_block).performClick()
        confirm()
        waitFor { page.findViewById<View>(R.id.txt_unblock).visibility == View.VISIBLE }
        val bl = call("relationship/blocklist", AppState.authToken); assertTrue(bl, bl.contains("\"ali\""))
    }

    /** Job 85: on one's own profile the user edits the bio; the server keeps it and the profile shows it. */
    @Test
    fun ownProfileEditsTheBio() {
        val main = start()
        val page = profile(main, AppState.currentUser!!.id!!, "sara")
        waitFor { AppState.adCallback != null }
        page.findViewById<View>(R.id.txt_edit_profile).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheet(main).findViewById<TextView>(R.id.edit_bio).text = "سرمایه گذار بلند مدت"
        sheet(main).findViewById<View>(R.id.txt_confirm).performClick()
        waitFor { page.findViewById<TextView>(R.id.txt_bio).text == "سرمایه گذار بلند مدت" }
        waitFor { call("v2/users/info/" + AppState.currentUser!!.id, AppState.authToken).contains("سرمایه گذار بلند مدت") }
    }

    /** Job 86: a user who follows me shows in my followers, opened from my profile's follower count. */
    @Test
    fun aFollowShowsInTheFollowers() {
        val main = start()
        val (_, reza) = other("reza")
        call("relationship/follow/" + AppState.currentUser!!.id, reza, mapOf())
        val page = profile(main, AppState.currentUser!!.id!!, "sara")
        val count = page.findViewById<TextView>(R.id.txt_followers)
        waitFor { count.text == "1" }
        count.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = shown(main)
        assertEquals(1, tabs.requireView().findViewById<ViewPager>(R.id.view_pager).currentItem)
        val list = tabs.childFragmentManager.fragments.filterIsInstance<SocialFollowersFragment>()
            .first { !it.requireArguments().getBoolean("following") }.requireView().findViewById<RecyclerView>(R.id.recycler_followers)
        waitFor { rows(list) == 1 }
        assertEquals("reza", row(list, 0, R.id.txt_username).text.toString())
    }

    /** Job 87: a blocked user is listed in the block list; unblocking takes them off it and off the server's list. */
    @Test
    fun theBlockListUnblocks() {
        val main = start()
        val (hamed, _) = other("hamed")
        call("relationship/block/$hamed", AppState.authToken, mapOf())
        val list = open(main, R.id.navigation_social_block_list).requireView().findViewById<RecyclerView>(R.id.recycler_blocked_users)
        waitFor { rows(list) == 1 }
        assertEquals("hamed", row(list, 0, R.id.txt_username).text.toString())
        row(list, 0, R.id.txt_unblock).performClick()
        confirm()
        assertEquals(0, rows(list))
        waitFor { !call("relationship/blocklist", AppState.authToken).contains("hamed") }
    }

    /** Job 92: a message written on a user's profile goes to them; it shows in their thread and my conversations. */
    @Test
    fun aDirectMessageShowsInTheThread() {
        val main = start()
        val (nima, token) = other("nima")
        val page = profile(main, nima, "nima")
        page.findViewById<View>(R.id.txt_message).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val input = main.findViewById<SocialInsertTextComponent>(R.id.social_insert_text)
        input.setText("سلام، نظرت درباره خودرو چیه؟")
        input.getBinding().btnSend.performClick()
        val thread = main.findViewById<RecyclerView>(R.id.recycler_direct)
        waitFor { rows(thread) == 1 }
        assertTrue(call("v2/chat/user/" + AppState.currentUser!!.id, token).contains("سلام، نظرت درباره خودرو چیه؟"))

        val list = open(main, R.id.navigation_social_direct_list).requireView().findViewById<RecyclerView>(R.id.recycler_direct_list)
        waitFor { rows(list) == 1 }
        assertEquals("nima", row(list, 0, R.id.txt_username).text.toString())
    }

    /** Rule: a user who blocked me gets no message from me; the thread stays empty and the server has none. */
    @Test
    fun noMessageToOneWhoBlockedMe() {
        val main = start()
        val (nima, token) = other("nima")
        call("relationship/block/" + AppState.currentUser!!.id, token, mapOf())
        val thread = open(main, R.id.navigation_social_direct, Bundle().apply { putString("id", nima); putString("title", "nima") }).requireView()
        val input = thread.findViewById<SocialInsertTextComponent>(R.id.social_insert_text)
        input.setText("سلام")
        input.getBinding().btnSend.performClick()
        waitFor { input.getBinding().btnSend.isEnabled }
        assertFalse(call("v2/chat/user/" + AppState.currentUser!!.id, token).contains("سلام"))
        assertEquals(0, rows(thread.findViewById(R.id.recycler_direct)))
    }
}
