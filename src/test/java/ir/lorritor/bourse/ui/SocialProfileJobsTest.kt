package ir.lorritor.bourse.ui

import android.os.Bundle
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.canhub.cropper.CropImage
import ir.lorritor.bourse.AppServerRule
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.ui.social.SocialFollowersFragment
import ir.lorritor.bourse.ui.social.SocialInsertTextComponent
import ir.lorritor.bourse.ui.social.SocialTabsFragment
import ir.lorritor.bourse.rows
import ir.lorritor.bourse.shownFragment
import ir.lorritor.bourse.touch
import ir.lorritor.bourse.waitFor
import ir.tapsell.plus.ParsedRequestInfo
import ir.tapsell.plus.ProtocolFrame
import java.time.Duration
import java.util.Base64
import okhttp3.MultipartBody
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

/** Social profiles (profiles, follows, blocks, direct messages, ...), from MainActivity on the stand-in server. */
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

    /** Calls the stand-in server as the user of the token (with a form: POST). */
    private fun call(path: String, token: String, form: Map<String, String>? = null): String {
        val request = Request.Builder().url(app.server.url() + "/" + path).header("Authorization", "Bearer $token")
        if (form != null) request.post(FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build())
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
        shownFragment(main)

    private fun profile(main: MainActivity, id: String, name: String): View =
        open(main, R.id.navigation_social_profile, Bundle().apply { putString("user_id", id); putString("username", name) }).requireView()

    private fun <T : View> row(list: RecyclerView, position: Int, id: Int): T {
        rows(list)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    /** The bottom sheet open over the activity. */
    private fun sheet(main: MainActivity): View =
        main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView()

    private fun confirm() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The drawer header's avatar opens the user's own profile. */
    @Test
    fun theDrawerHeaderOpensTheOwnProfile() {
        val main = start()
        main.binding.sideNavView.getHeaderView(0).findViewById<View>(R.id.img_avatar).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = (shown(main) as ir.lorritor.bourse.ui.social.SocialProfileFragment).requireView()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.txt_edit_profile).visibility)
    }

    /** A failed follow-info load hides the profile's spinner under its «تلاش مجدد», which loads the counts again. */
    @Test
    fun aFailedFollowInfoShowsTheRetryThatReloadsIt() {
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit().putBoolean("showcase_faq", true).apply()
        val main = start()
        val (ali, _) = other("ali")
        var down = true
        app.server.route("GET", "relationship/info/{id}") { if (down) throw IllegalStateException("down") else mapOf("follower" to 2, "following" to 0) }
        val page = profile(main, ali, "ali")
        val error = page.findViewById<View>(R.id.profile_error)
        waitFor { error.visibility == View.VISIBLE }
        assertEquals(View.GONE, page.findViewById<View>(R.id.profile_loading).visibility)
        down = false
        touch(error.findViewById(R.id.btn_retry))
        waitFor { page.findViewById<TextView>(R.id.txt_followers).text == "2" }
    }

    /** Another user's profile that fails to load shows «تلاش مجدد», which loads it (here its bio). */
    @Test
    fun aFailedProfileShowsTheRetryThatLoadsIt() {
        val main = start()
        val (ali, token) = other("ali")
        http.newCall(Request.Builder().url(app.server.url() + "/v2/users/bio").header("Authorization", "Bearer $token")
            .patch("{\"d\":\"تحلیلگر بازار\"}".toRequestBody("application/json".toMediaType())).build()).execute().close()
        val info = ir.lorritor.bourse.handlerOf(app.server, "GET v2/users/info/{id}")
        var down = true
        app.server.route("GET", "v2/users/info/{id}") { if (down) throw IllegalStateException("down") else info.handle(it) }
        val page = profile(main, ali, "ali")
        val error = page.findViewById<View>(R.id.profile_error)
        waitFor { error.visibility == View.VISIBLE }
        down = false
        touch(error.findViewById(R.id.btn_retry))
        waitFor { page.findViewById<TextView>(R.id.txt_bio).text == "تحلیلگر بازار" }
    }

    /** A touch on a profile's avatar expands it; a touch on the overlay's X closes it (it lay under the app bar's «more»). */
    @Test
    fun theExpandedAvatarClosesByItsX() {
        val main = start()
        val (ali, token) = other("ali")
        val avatar = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("image", "ali.jpg", ByteArray(16).toRequestBody("image/jpeg".toMediaType())).build()
        http.newCall(Request.Builder().url(app.server.url() + "/v2/users/avatar").header("Authorization", "Bearer $token").patch(avatar).build()).execute().close()
        val page = profile(main, ali, "ali")
        waitFor { page.findViewById<TextView>(R.id.txt_follow).text == "دنبال" }
        touch(page.findViewById(R.id.img_avatar))
        val overlay = page.findViewById<View>(R.id.relative_avatar_expanded)
        assertEquals(View.VISIBLE, overlay.visibility)
        touch(page.findViewById(R.id.img_close_avatar_expanded))
        assertEquals(View.GONE, overlay.visibility)
    }

    /** On another user's profile the user follows them (the server stores it), then blocks them from "more". */
    @Test
    fun aProfileFollowsAndBlocksItsUser() {
        val main = start()
        val (ali, _) = other("ali")
        val page = profile(main, ali, "ali")
        val follow = page.findViewById<TextView>(R.id.txt_follow)
        waitFor { follow.text == "دنبال" }
        assertEquals(View.GONE, page.findViewById<View>(R.id.txt_unblock).visibility)
        follow.performClick()
        waitFor { follow.text == "دنبال شده" }
        waitFor { call("relationship/follower/$ali", AppState.authToken).contains("\"sara\"") }

        page.findViewById<View>(R.id.img_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheet(main).findViewById<View>(R.id.txt_block).performClick()
        confirm()
        waitFor { page.findViewById<View>(R.id.txt_unblock).visibility == View.VISIBLE }
        waitFor { call("relationship/blocklist", AppState.authToken).contains("\"ali\"") }
    }

    /** On one's own profile the user edits the bio; the server keeps it and the profile shows it. */
    @Test
    fun ownProfileEditsTheBio() {
        val main = start()
        val page = profile(main, AppState.currentUser!!.id!!, "sara")
        waitFor { AppState.adCallback != null && AppState.tradingSession != null }
        page.findViewById<View>(R.id.txt_edit_profile).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheet(main).findViewById<TextView>(R.id.edit_bio).text = "سرمایه گذار بلند مدت"
        sheet(main).findViewById<View>(R.id.txt_confirm).performClick()
        waitFor { page.findViewById<TextView>(R.id.txt_bio).text == "سرمایه گذار بلند مدت" }
        waitFor { call("v2/users/info/" + AppState.currentUser!!.id, AppState.authToken).contains("سرمایه گذار بلند مدت") }
    }

    /** A user who follows me shows in my followers, opened from my profile's follower count. */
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
        assertEquals("reza", row<TextView>(list, 0, R.id.txt_username).text.toString())
    }

    /** A blocked user is listed in the block list; unblocking takes them off it and off the server's list. */
    @Test
    fun theBlockListUnblocks() {
        val main = start()
        val (hamed, _) = other("hamed")
        call("relationship/block/$hamed", AppState.authToken, mapOf())
        val list = open(main, R.id.navigation_social_block_list).requireView().findViewById<RecyclerView>(R.id.recycler_blocked_users)
        waitFor { rows(list) == 1 }
        assertEquals("hamed", row<TextView>(list, 0, R.id.txt_username).text.toString())
        row<View>(list, 0, R.id.txt_unblock).performClick()
        confirm()
        assertEquals(0, rows(list))
        waitFor { !call("relationship/blocklist", AppState.authToken).contains("hamed") }
    }

    /** A message written on a user's profile goes to them; it shows in their thread and my conversations. */
    @Test
    fun aDirectMessageShowsInTheThread() {
        val main = start()
        val (nima, token) = other("nima")
        val page = profile(main, nima, "nima")
        page.findViewById<View>(R.id.txt_message).performClick()
        // The thread's first answer (the screen can't take a message before it).
        waitFor { main.findViewById<RecyclerView>(R.id.recycler_direct)?.adapter != null }
        val thread = main.findViewById<RecyclerView>(R.id.recycler_direct)
        val input = main.findViewById<SocialInsertTextComponent>(R.id.social_insert_text)
        input.setText("سلام، نظرت درباره خودرو چیه؟")
        input.getBinding().btnSend.performClick()
        waitFor { rows(thread) == 1 }
        waitFor { call("v2/chat/user/" + AppState.currentUser!!.id, token).contains("سلام، نظرت درباره خودرو چیه؟") }

        val list = open(main, R.id.navigation_social_direct_list).requireView().findViewById<RecyclerView>(R.id.recycler_direct_list)
        waitFor { rows(list) == 1 }
        assertEquals("nima", row<TextView>(list, 0, R.id.txt_username).text.toString())
    }

    /** A message sent in a thread whose first load failed shows in the thread (the app crashed). */
    @Test
    fun aMessageSentAfterTheThreadFailedToLoadShows() {
        val main = start()
        val (nima, token) = other("nima")
        app.server.route("GET", "v2/chat/user/{id}") { throw IllegalStateException("down") }
        val thread = open(main, R.id.navigation_social_direct, Bundle().apply { putString("id", nima); putString("title", "nima") }).requireView()
        waitFor { thread.findViewById<View>(R.id.error).visibility == View.VISIBLE }
        val input = thread.findViewById<SocialInsertTextComponent>(R.id.social_insert_text)
        input.setText("سلام")
        input.getBinding().btnSend.performClick()
        waitFor { rows(thread.findViewById(R.id.recycler_direct)) == 1 }
        assertTrue(call("v2/chat/list", token).contains("سلام"))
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
        assertFalse(call("v2/chat/user/" + AppState.currentUser!!.id, token).contains("\"Text\""))
        assertEquals(0, rows(thread.findViewById(R.id.recycler_direct)))
    }

    /** The user search needs three letters; it lists the users whose name holds them. */
    @Test
    fun searchUsersByName() {
        val main = start()
        other("reza"); other("mina")
        val page = open(main, R.id.navigation_social_search_user).requireView()
        val list = page.findViewById<RecyclerView>(R.id.recycler_users)
        page.findViewById<TextView>(R.id.edit_username).text = "re"
        page.findViewById<View>(R.id.txt_search).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, rows(list))
        page.findViewById<TextView>(R.id.edit_username).text = "rez"
        page.findViewById<View>(R.id.txt_search).performClick()
        waitFor { rows(list) == 1 }
        assertEquals("reza", row<TextView>(list, 0, R.id.txt_username).text.toString())
    }

    /** A 500 on the chat room's user search shows the retry box with no loading view inside it. */
    @Test
    fun aServerErrorOnTheChatUserSearchLeavesNoLoadingView() {
        val main = start()
        app.server.route("GET", "search/users") { throw IllegalStateException("down") }
        open(main, R.id.navigation_chat, Bundle().apply { putString("id", "46348559193224090"); putString("title", "فولاد") })
            .onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.action_search_user))
        shadowOf(Looper.getMainLooper()).idle()
        val page = shown(main).requireView()
        page.findViewById<TextView>(R.id.edit_username).text = "rez"
        touch(page.findViewById(R.id.btn_search))
        waitFor { page.findViewById<View>(R.id.error).visibility == View.VISIBLE }
        assertEquals(View.GONE, page.findViewById<View>(R.id.loading).visibility)
    }

    /**
     * From the drawer, the Pishro score asks first for the national code (a wrong one is refused on the spot);
     * the broker's records of the customer then make the score, which buys the packages it reaches.
     */
    @Test
    fun pishroScoreBuysAMembership() {
        val main = start()
        main.toggleMenus(AppState.currentUser!!)
        main.onNavigationItemSelected(main.binding.sideNavView.menu.findItem(R.id.navigation_pishro_score))
        waitFor { main.findViewById<View>(R.id.edit_national_code) != null }
        main.findViewById<TextView>(R.id.edit_name).text = "سارا احمدی"
        main.findViewById<TextView>(R.id.edit_national_code).text = "0000000018"
        main.findViewById<View>(R.id.btn_send).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { call("v2/pishro-score", AppState.authToken).contains("کد ملی ثبت نشده است") }
        main.findViewById<TextView>(R.id.edit_national_code).text = "0000000019"
        main.findViewById<View>(R.id.btn_send).performClick()
        waitFor { main.findViewById<TextView>(R.id.txt_score)?.text?.toString() == "72.50" }
        assertEquals("27.50 امتیاز کم دارید!", main.findViewById<TextView>(R.id.txt_score_remained_membership_silver).text.toString())
        assertFalse(main.findViewById<View>(R.id.btn_membership_silver).isEnabled)
        main.findViewById<View>(R.id.btn_membership_bronze).performClick()
        confirm()
        waitFor { app.server.store.userByToken(AppState.authToken).membership_type == 1 }
        waitFor { call("v2/pishro-score", AppState.authToken).contains("\"score\":2.5") }
        // The history: the broker's two months, then today's spending, dated in the Persian calendar.
        main.findViewById<View>(R.id.btn_history).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val history = main.findViewById<RecyclerView>(R.id.recycler_score)
        waitFor { rows(history) == 3 }
        assertEquals("1403/07/10", row<TextView>(history, 0, R.id.txt_datetime).text.toString())
        assertEquals(ir.lorritor.bourse.Helpers.formatDate(java.util.Date(), "Y/m/d"), row<TextView>(history, 2, R.id.txt_datetime).text.toString())
    }

    /**
     * The instrument's chat room shows its posts; the user's post heads it and a reply goes to the post, sent by
     * a touch on send with more posts than the screen holds; «پاسخ به» shows only while replying.
     */
    @Test
    fun anInstrumentChatRoomPostsAndReplies() {
        val main = start()
        val (_, token) = other("reza")
        repeat(7) { call("posts/", token, mapOf("user" to "", "text" to "فولاد حمایت خوبی دارد", "tags" to "فولاد")) }
        val room = open(main, R.id.navigation_chat, Bundle().apply { putString("id", "46348559193224090"); putString("title", "فولاد") }).requireView()
        val list = room.findViewById<RecyclerView>(R.id.recycler_chat)
        waitFor { rows(list) == 7 }
        room.findViewById<TextView>(R.id.edit_text).text = "من هم خریدم"
        room.findViewById<View>(R.id.btn_send).performClick()
        waitFor { rows(list) == 8 }
        assertEquals("من هم خریدم", row<TextView>(list, 0, R.id.txt_text).text.toString())
        // No code shows a post's save-filter and second tag views.
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.txt_save_filtermodel, R.id.txt_tag2).map { row<View>(list, 0, it).visibility })
        waitFor { call("v2/posts/?tags=فولاد&user=" + AppState.currentUser!!.id, token).contains("من هم خریدم") }

        val header = room.findViewById<View>(R.id.txt_reply_header)
        assertFalse("«پاسخ به» shows with no reply", header.isShown)
        row<View>(list, 1, R.id.img_reply).performClick()
        waitFor { header.isShown && header.height > 0 }
        room.findViewById<TextView>(R.id.edit_text).text = "تا کجا نگه می‌داری؟"
        touch(room.findViewById(R.id.btn_send))
        waitFor { room.findViewById<View>(R.id.relative_reply).visibility == View.GONE }
        waitFor { call("v2/posts/7", token).contains("\"comments\":1") }
    }

    /** A post is reported from its menu in the chat room; a second report of it is refused (400). */
    @Test
    fun aPostIsReportedOnce() {
        val main = start()
        val (_, token) = other("reza")
        call("posts/", token, mapOf("user" to "", "text" to "خرید خرید خرید", "tags" to "خودرو"))
        val room = open(main, R.id.navigation_chat, Bundle().apply { putString("id", "65883838195688438"); putString("title", "خودرو") }).requireView()
        val list = room.findViewById<RecyclerView>(R.id.recycler_chat)
        waitFor { rows(list) == 1 }
        for (answer in listOf("گزارش تخلف ثبت شد", "قبلاً برای این نظر گزارش تخلف ثبت کرده\u200cاید!")) {
            row<View>(list, 0, R.id.btn_more).performClick()
            val menu = shadowOf(main.application).latestPopupWindow.contentView as ListView
            val report = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).itemId == R.id.action_report }
            menu.performItemClick(null, report, 0)
            shadowOf(Looper.getMainLooper()).idle()
            val sheet = ShadowDialog.getLatestDialog()
            sheet.findViewById<TextView>(R.id.edit_text).text = "توصیه خرید بی\u200cپایه"
            sheet.findViewById<View>(R.id.btn_save).performClick()
            waitFor { shows(main.window.decorView, answer) || shows(sheet.window!!.decorView, answer) }
        }
    }

    /** Whether a text view under the view shows the text (a snackbar's message). */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    /** The first start opens the drawer with the FAQ tip, then the inbox tip; once they are tapped it opens no more. */
    @Test
    fun theDrawerShowcaseShowsOnlyOnce() {
        val end = GravityCompat.END
        val opened = ArrayList<MainActivity>()
        fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { main ->
            main.binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
                override fun onDrawerStateChanged(newState: Int) {
                    if (newState == DrawerLayout.STATE_SETTLING) opened.add(main)
                }
            })
        }
        val main = start()
        waitFor { opened.contains(main) }
        // The slide is drawn frame by frame on a device; here it is brought to its end, then the user taps the tips.
        main.binding.drawerLayout.openDrawer(end, false)
        for (title in listOf("سوالات متداول", "صندوق پیام")) {
            val tip = main.showcase!!
            assertTrue(title, tip.isShowing && shows(tip, title))
            tip.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0f, 0f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("showcase_inbox", false))
        AppState.profile = null
        val again = start()
        waitFor { AppState.profile != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(opened.contains(again))
    }

    /** A post's image opens full screen; the rotate button turns it to landscape and back. */
    @Test
    fun theImageViewerRotates() {
        val main = start()
        val page = open(main, R.id.navigation_social_image, Bundle().apply { putString("text", "نمودار"); putString("image", "") }).requireView()
        page.findViewById<View>(R.id.img_rotate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.img_rotate2).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.img_download).visibility)
        page.findViewById<View>(R.id.img_rotate2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.img_download).visibility)
    }

    /** Sends a story as the user of the token (what StoryRepository sends: an image part, a poll part); its id. */
    private fun story(token: String, poll: String?): Int {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("image", "story.jpg", ByteArray(8).toRequestBody("image/jpeg".toMediaType()))
        if (poll != null) body.addPart(MultipartBody.Part.createFormData("p", null, poll.toRequestBody("multipart/form-data".toMediaType())))
        val request = Request.Builder().url(app.server.url() + "/v2/story/").header("Authorization", "Bearer $token").post(body.build())
        return http.newCall(request.build()).execute().use { it.body!!.string() }.replace(Regex(".*\"result\":(\\d+).*"), "$1").toInt()
    }

    private fun openStory(main: MainActivity, id: Int, user: String, name: String): View =
        open(main, R.id.navigation_social_story, Bundle().apply {
            putIntegerArrayList("stories", arrayListOf(id)); putString("username", name); putString("userid", user); putInt("unseen_index", 0)
        }).requireView()

    /** A followed user's live rings in the feed; the viewer joins its room and the host's comment reaches it. */
    @Test
    fun aHostsLiveCommentReachesItsViewer() {
        val main = start()
        val (reza, token) = other("reza")
        call("relationship/follow/$reza", AppState.authToken, mapOf())
        val cid = call("v2/live/", token, mapOf()).replace(Regex(".*\"cid\":\"([^\"]+)\".*"), "$1")
        SocialTabsFragment.globalFollowingsStories = null
        main.onNavigationItemSelected(main.binding.sideNavView.menu.findItem(R.id.navigation_social_feed))
        shadowOf(Looper.getMainLooper()).idle()
        val stories = shown(main).requireView().findViewById<RecyclerView>(R.id.recycler_story)
        waitFor { rows(stories) == 2 && AppState.adCallback != null }
        stories.scrollToPosition(1)
        row<View>(stories, 1, R.id.relative_avatar).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val comments = shown(main).requireView().findViewById<RecyclerView>(R.id.recycler_comments)
        // The host's device sends its comment to the room's channel.
        val frame = ProtocolFrame.message(ParsedRequestInfo(reza, "reza", "سلام به همه", null, 0))
        http.newCall(Request.Builder().url(app.server.url() + "/_hub/publish?topic=$cid&client=host")
            .post(Base64.getEncoder().encodeToString(frame).toRequestBody()).build()).execute().close()
        waitFor { rows(comments) == 1 && comments.getChildAt(0)?.findViewById<TextView>(R.id.txt_text)?.text == "سلام به همه" }
    }

    /** A followed user's poll story opens; the answer is counted, the look is a view; one's own story is deleted. */
    @Test
    fun storiesAreAnsweredAndDeleted() {
        val main = start()
        val (reza, token) = other("reza")
        val poll = story(token, "{\"text\":\"شاخص فردا؟\",\"options\":[\"مثبت\",\"منفی\"],\"answer\":null,\"type\":1}")
        val page = openStory(main, poll, reza, "reza")
        waitFor { page.findViewById<TextView>(R.id.txt_poll_question).text == "شاخص فردا؟" }
        val options = page.findViewById<RecyclerView>(R.id.recycler_options)
        waitFor { options.childCount == 2 }
        touch(options.getChildAt(1))
        waitFor { call("v2/story/id/$poll", token).contains("\"b\":\"منفی\",\"c\":1") }
        waitFor { call("v2/story/id/$poll", token).contains("\"b\":1,") }
        // The answered poll still shows each option with its percent, each on one line.
        waitFor { !options.isLayoutRequested }
        assertTrue(options.width > 0)
        val answered = (0 until options.childCount).map { options.getChildAt(it) }
        assertEquals(listOf("مثبت %0", "منفی %100"), answered.map { row ->
            listOf(R.id.txt_option, R.id.txt_percent).map { row.findViewById<TextView>(it) }
                .onEach { assertTrue(it.isShown && it.width > 0 && it.lineCount == 1) }.joinToString(" ") { it.text }
        })

        val mine = story(AppState.authToken, null)
        val own = openStory(main, mine, AppState.currentUser!!.id!!, "sara")
        waitFor { own.findViewById<TextView>(R.id.txt_views).text == "0 بازدید" }
        own.findViewById<View>(R.id.img_delete).performClick()
        confirm()
        waitFor { !call("v2/story/user/" + AppState.currentUser!!.id, AppState.authToken).contains("\"a\"") }
        // The app closes the page on the delete's answer (back to the first story's page), within this test.
        waitFor { !own.isAttachedToWindow }
    }

    /** A story that fails to load takes its spinner away (it stayed, and the viewer was stuck on it). */
    @Test
    fun aStoryThatFailsToLoadLeavesNoSpinner() {
        val main = start()
        val (reza, token) = other("reza")
        val id = story(token, null)
        app.server.route("GET", "v2/story/id/{id}") { throw IllegalStateException("down") }
        val page = openStory(main, id, reza, "reza")
        waitFor { page.findViewById<View>(R.id.loading).visibility == View.GONE }
    }

    /** A followed user's story opened from the feed goes back to the feed (the story screen posts true/false flags to it). */
    @Test
    fun aStoryFromTheFeedGoesBackToIt() {
        val main = start()
        val (reza, token) = other("reza")
        val id = story(token, null)
        main.onNavigationItemSelected(main.binding.sideNavView.menu.findItem(R.id.navigation_social_feed))
        shadowOf(Looper.getMainLooper()).idle()
        openStory(main, id, reza, "reza") // as the feed's story row opens it
        Navigation.findNavController(main, R.id.nav_host_fragment).popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(main) is SocialTabsFragment)
    }

    /** In the social feed the user's own story row adds an image story (the cropper's answer); a poll story needs a membership. */
    @Test
    fun aStoryIsAddedFromTheFeed() {
        val main = start()
        val (reza, token) = other("reza")
        story(token, null)
        call("relationship/follow/$reza", AppState.authToken, mapOf())
        SocialTabsFragment.globalFollowingsStories = null
        main.onNavigationItemSelected(main.binding.sideNavView.menu.findItem(R.id.navigation_social_feed))
        shadowOf(Looper.getMainLooper()).idle()
        val stories = shown(main).requireView().findViewById<RecyclerView>(R.id.recycler_story)
        waitFor { rows(stories) == 2 }
        row<View>(stories, 0, R.id.relative_avatar).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = sheet(main)
        while (shadowOf(main).nextStartedActivityForResult != null) continue
        sheet.findViewById<View>(R.id.txt_story_poll).performClick()
        waitFor { shows(sheet.rootView, "برای ساخت استوری نظرسنجی و سوال باید اشتراک خریداری نمایید") }
        assertEquals(null, shadowOf(main).nextStartedActivityForResult)
        sheet.findViewById<View>(R.id.txt_story).performClick()
        val crop = shadowOf(main).nextStartedActivityForResult
        val image = java.io.File.createTempFile("story", ".jpg").apply { writeBytes(ByteArray(16)) }
        val result = CropImage.ActivityResult(null, android.net.Uri.fromFile(image), null, floatArrayOf(), null, 0, null, 1)
        shadowOf(main).receiveResult(crop.intent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        waitFor { call("v2/story/user/" + AppState.currentUser!!.id, AppState.authToken).contains("\"a\":2") }
    }

    /** The profile's edit sheet sends the avatar picked in the cropper; the profile card then names it. */
    @Test
    fun ownProfileSetsTheAvatar() {
        val main = start()
        val page = profile(main, AppState.currentUser!!.id!!, "sara")
        waitFor { AppState.adCallback != null && AppState.tradingSession != null }
        page.findViewById<View>(R.id.txt_edit_profile).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        while (shadowOf(main).nextStartedActivityForResult != null) continue
        sheet(main).findViewById<View>(R.id.btn_select_avatar).performClick()
        val crop = shadowOf(main).nextStartedActivityForResult
        val image = java.io.File.createTempFile("avatar", ".jpg").apply { writeBytes(ByteArray(16)) }
        val result = CropImage.ActivityResult(null, android.net.Uri.fromFile(image), null, floatArrayOf(), null, 0, null, 1)
        shadowOf(main).receiveResult(crop.intent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        sheet(main).findViewById<View>(R.id.txt_confirm).performClick()
        waitFor { call("v2/users/info/" + AppState.currentUser!!.id, AppState.authToken).contains("avatar/avatar_") }
    }

    /** Another user's story is reported from its page. */
    @Test
    fun aStoryIsReported() {
        val main = start()
        val (reza, token) = other("reza")
        val page = openStory(main, story(token, null), reza, "reza")
        waitFor { page.findViewById<View>(R.id.img_report).visibility == View.VISIBLE }
        page.findViewById<View>(R.id.img_report).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheet(main).findViewById<View>(R.id.txt_report_1).performClick()
        waitFor { shows(main.window.decorView, "گزارش تخلف ثبت شد") }
    }

    /** The user's post in an instrument's chat room is edited from its menu; the row and the server keep the new text. */
    @Test
    fun aChatRoomPostIsEdited() {
        val main = start()
        call("posts/", other("reza").second, mapOf("user" to "", "text" to "فولاد حمایت خوبی دارد", "tags" to "فولاد"))
        val room = open(main, R.id.navigation_chat, Bundle().apply { putString("id", "46348559193224090"); putString("title", "فولاد") }).requireView()
        val list = room.findViewById<RecyclerView>(R.id.recycler_chat)
        waitFor { rows(list) == 1 }
        room.findViewById<TextView>(R.id.edit_text).text = "فولاد را خریدم"
        room.findViewById<View>(R.id.btn_send).performClick()
        waitFor { rows(list) == 2 }
        row<View>(list, 0, R.id.btn_more).performClick()
        val menu = shadowOf(main.application).latestPopupWindow.contentView as ListView
        menu.performItemClick(null, (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).itemId == R.id.action_edit }, 0)
        shadowOf(Looper.getMainLooper()).idle()
        room.findViewById<TextView>(R.id.edit_text).text = "فولاد را فروختم"
        room.findViewById<View>(R.id.btn_send).performClick()
        waitFor { row<TextView>(list, 0, R.id.txt_text).text.toString() == "فولاد را فروختم" }
        assertTrue(call("v2/posts/2", AppState.authToken).contains("فولاد را فروختم"))
    }

    /** An avatar the server refuses gives the profile's edit sheet its confirm back (it stayed off under its spinner). */
    @Test
    fun aRefusedAvatarGivesTheEditSheetItsConfirmBack() {
        val main = start()
        app.server.route("PATCH", "v2/users/avatar") { stubs.server.StubServer.Status(500, "x") }
        val page = profile(main, AppState.currentUser!!.id!!, "sara")
        waitFor { AppState.adCallback != null && AppState.tradingSession != null }
        page.findViewById<View>(R.id.txt_edit_profile).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        while (shadowOf(main).nextStartedActivityForResult != null) continue
        val sheet = sheet(main)
        sheet.findViewById<View>(R.id.btn_select_avatar).performClick()
        val crop = shadowOf(main).nextStartedActivityForResult
        val image = java.io.File.createTempFile("avatar", ".jpg").apply { writeBytes(ByteArray(16)) }
        val result = CropImage.ActivityResult(null, android.net.Uri.fromFile(image), null, floatArrayOf(), null, 0, null, 1)
        shadowOf(main).receiveResult(crop.intent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        sheet.findViewById<View>(R.id.txt_confirm).performClick()
        waitFor { shows(sheet.rootView, "مشکلی در ذخیره پروفایل به وجود آمد!") }
        assertTrue(sheet.findViewById<View>(R.id.txt_confirm).isEnabled)
    }

    /** A bio the server refuses is not left on the own profile (it showed a bio that was never saved). */
    @Test
    fun aRefusedBioIsNotLeftOnTheProfile() {
        val main = start()
        app.server.route("PATCH", "v2/users/bio") { stubs.server.StubServer.Status(500, "x") }
        val page = profile(main, AppState.currentUser!!.id!!, "sara")
        waitFor { AppState.adCallback != null && AppState.tradingSession != null }
        page.findViewById<View>(R.id.txt_edit_profile).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheet(main).findViewById<TextView>(R.id.edit_bio).text = "سهامدار صبور"
        sheet(main).findViewById<View>(R.id.txt_confirm).performClick()
        waitFor { shows(main.window.decorView, "مشکلی در ذخیره پروفایل به وجود آمد!") }
        assertEquals(View.GONE, page.findViewById<View>(R.id.txt_bio).visibility)
        assertEquals(null, AppState.adCallback!!.bio)
    }
}
