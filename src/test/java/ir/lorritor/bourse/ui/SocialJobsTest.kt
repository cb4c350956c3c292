package ir.lorritor.bourse.ui

import ir.lorritor.bourse.AppServerRule
import android.os.Bundle
import ir.lorritor.bourse.rows
import ir.lorritor.bourse.layOut
import ir.lorritor.bourse.shownFragment
import ir.lorritor.bourse.touch
import ir.lorritor.bourse.waitFor
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.ui.social.SocialFragment
import ir.lorritor.bourse.ui.social.SocialInsertTextComponent
import ir.lorritor.bourse.ui.social.SocialTabsFragment
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs of section 3.8 (social network and chat), opened from MainActivity as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class SocialJobsTest {
    @get:Rule val app = AppServerRule()
    private val server get() = app.server
    private val http = OkHttpClient()

    /** Calls the stand-in server as a user with the token (null: a plain GET without body). */
    private fun call(path: String, token: String, form: Map<String, String>? = null): String {
        val request = Request.Builder().url(server.url() + "/" + path).header("Authorization", "Bearer $token")
        if (form != null) request.post(FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build())
        return http.newCall(request.build()).execute().use { it.body!!.string() }
    }

    /** Starts the app; the user it loads gets a phone number (the SMS code registration) and so may post. */
    private fun startRegistered(phone: String = "09121234567"): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { AppState.currentUser != null }
        call("v2/register/sms", AppState.authToken, mapOf("phoneNumber" to phone))
        val code = call("_stub/sms?phoneNumber=$phone", AppState.authToken).replace(Regex(".*\"code\":\"(\\d+)\".*"), "$1")
        call("v2/register/verify", AppState.authToken, mapOf("phoneNumber" to phone, "smsCode" to code))
        AppState.currentUser!!.phoneNumber = phone
        return main
    }

    private fun shown(main: MainActivity): Fragment =
        shownFragment(main)

    /** The user takes a social name on the social server (what the username sheet sends). */
    private fun socialName(name: String) {
        call("users/", AppState.authToken, mapOf("username" to name))
    }

    /** Opens 'فولاد' from the app's navigation and touches its chat room button; the room's view. */
    private fun openChatRoom(main: MainActivity): View {
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.navigation_instrument, Bundle().apply { putString("id", "IRO1FOLD0001"); putString("title", "فولاد") })
        shadowOf(Looper.getMainLooper()).idle()
        val instrument = shown(main) as ir.lorritor.bourse.ui.instrument.InstrumentFragment
        waitFor { instrument.instrument != null }
        val chat = instrument.requireView().findViewById<View>(R.id.btn_chat)
        layOut(main.window.decorView)
        chat.requestRectangleOnScreen(android.graphics.Rect(0, 0, chat.width, chat.height), true)
        touch(chat)
        return shown(main).requireView()
    }

    /** The user's post in فولاد's chat room with [count] replies, the room opened from the app's start; the post row's
     *  own views (its replies use the same row layout inside it). */
    private fun postWithReplies(count: Int): () -> ir.lorritor.bourse.databinding.ChatRowBinding {
        val main = startRegistered()
        socialName("sara")
        call("posts/", AppState.authToken, mapOf("text" to "فولاد را خریدم", "tags" to "فولاد"))
        repeat(count) { call("comments/", AppState.authToken, mapOf("user" to "", "post" to "1", "text" to "پاسخ $it")) }
        val list = openChatRoom(main).findViewById<RecyclerView>(R.id.recycler_chat)
        waitFor { rows(list) == 1 }
        return { rows(list); (list.findViewHolderForAdapterPosition(0) as ir.lorritor.bourse.adapters.ChatAdapter.ChatViewHolder).binding }
    }

    private fun text(list: RecyclerView, position: Int): String {
        rows(list)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.txt_text).text.toString()
    }

    /** From the drawer's social screen, with more posts than a small screen holds, the user opens the comment box, writes a comment and touches send; it heads the list and is stored. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun aCommentWrittenInTheSocialScreenIsPosted() {
        val main = startRegistered()
        socialName("sara")
        call("posts/", AppState.authToken, mapOf("text" to "فولاد رو به رشد", "tags" to ""))
        call("posts/", AppState.authToken, mapOf("text" to "خودرو در حمایت", "tags" to ""))
        main.onNavigationItemSelected(main.binding.sideNavView.menu.findItem(R.id.navigation_social_feed))
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = shown(main) as SocialTabsFragment
        val comments = tabs.childFragmentManager.fragments.filterIsInstance<SocialFragment>()
            .first { !it.requireArguments().containsKey("show_analysis") && !it.requireArguments().containsKey("show_selected") }
        val page = comments.requireView()
        val list = page.findViewById<RecyclerView>(R.id.recycler_social)
        waitFor { list.adapter?.itemCount == 2 }
        waitFor { page.findViewById<View>(R.id.fab_send_post).visibility == View.VISIBLE }
        touch(page.findViewById(R.id.fab_send_post))
        val input = page.findViewById<SocialInsertTextComponent>(R.id.social_insert_text)
        touch(input.getBinding().editText)
        input.setText("سهم فولاد امروز مثبت بود")
        touch(input.getBinding().btnSend)
        waitFor { rows(list) == 3 }
        assertEquals("سهم فولاد امروز مثبت بود", text(list, 0))
        assertTrue(call("v2/posts/?user=" + AppState.currentUser!!.id, AppState.authToken).contains("سهم فولاد امروز مثبت بود"))
    }

    /** A post opened by its id shows the post, with no replies yet. */
    @Test
    fun aPostOpensByItsId() {
        val main = startRegistered()
        socialName("sara")
        val id = call("posts/", AppState.authToken, mapOf("text" to "تحلیل خودرو", "tags" to ""))
            .replace(Regex(".*\"id\":(\\d+).*"), "$1").toInt()
        Navigation.findNavController(main, R.id.nav_host_fragment)
            .navigate(R.id.navigation_social_post, Bundle().apply { putInt("show_single_post_id", id) })
        shadowOf(Looper.getMainLooper()).idle()
        val post = shown(main).requireView()
        val list = post.findViewById<RecyclerView>(R.id.recycler_post)
        waitFor { rows(list) == 1 }
        assertEquals("تحلیل خودرو", text(list, 0))
        assertEquals(View.VISIBLE, post.findViewById<View>(R.id.txt_first_comment).visibility)
    }

    /** A post liked (here on its page) is counted, and the social feed's best page lists it alone. */
    @Test
    fun aLikedPostListsInTheBestPage() {
        val main = startRegistered()
        socialName("sara")
        call("posts/", AppState.authToken, mapOf("text" to "فولاد رو به رشد", "tags" to ""))
        call("posts/", AppState.authToken, mapOf("text" to "خودرو در حمایت", "tags" to ""))
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.navigation_social_post, Bundle().apply { putInt("show_single_post_id", 1) })
        shadowOf(Looper.getMainLooper()).idle()
        val post = shown(main).requireView().findViewById<RecyclerView>(R.id.recycler_post)
        waitFor { rows(post) == 1 }
        post.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_up).performClick()
        waitFor { call("v2/posts/1", AppState.authToken).contains("\"likes\":1") }
        main.onNavigationItemSelected(main.binding.sideNavView.menu.findItem(R.id.navigation_social_feed))
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = shown(main) as SocialTabsFragment
        tabs.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val best = tabs.childFragmentManager.fragments.filterIsInstance<SocialFragment>()
            .first { it.requireArguments().getBoolean("show_selected") }.requireView().findViewById<RecyclerView>(R.id.recycler_social)
        waitFor { rows(best) == 1 }
        assertEquals("فولاد رو به رشد", text(best, 0))
    }

    /** A post opened by its id lists its replies under it. */
    @Test
    fun aPostShowsItsReplies() {
        val main = startRegistered()
        socialName("sara")
        call("posts/", AppState.authToken, mapOf("text" to "تحلیل خودرو", "tags" to ""))
        call("comments/", AppState.authToken, mapOf("user" to "", "post" to "1", "text" to "موافقم"))
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.navigation_social_post, Bundle().apply { putInt("show_single_post_id", 1) })
        shadowOf(Looper.getMainLooper()).idle()
        val post = shown(main).requireView()
        waitFor { rows(post.findViewById(R.id.recycler_post)) == 1 }
        val replies = post.findViewById<RecyclerView>(R.id.recycler_comments)
        waitFor { rows(replies) == 1 }
        assertEquals("موافقم", text(replies, 0))
    }

    /** A chat room post's replies open with their first page and load page after page, in order, to the last one. */
    @Test
    fun aChatRoomPostLoadsAllItsRepliesInOrder() {
        val post = postWithReplies(45)
        val replies = { post().recyclerReply.adapter?.itemCount }
        post().txtShowReply.performClick()
        waitFor { replies() == 20 }
        post().txtLoadMoreReply.performClick()
        waitFor { replies() == 40 }
        post().txtLoadMoreReply.performClick()
        waitFor { replies() == 45 }
        val shown = post().recyclerReply.apply { measure(0, 0); layout(0, 0, 1000, 100_000) }
        assertEquals((0 until 45).map { "پاسخ $it" },
            (0 until 45).map { shown.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.txt_text).text.toString() })
    }

    /** A reply the user deletes in the chat room leaves it and the server; one whose delete the server fails stays. */
    @Test
    fun aDeletedChatRoomReplyLeavesOnlyWhenTheServerDeletesIt() {
        val post = postWithReplies(2)
        val replies = post().recyclerReply
        post().txtShowReply.performClick()
        waitFor { replies.adapter?.itemCount == 2 }
        val delete = { position: Int ->
            rows(replies)
            (replies.findViewHolderForAdapterPosition(position) as ir.lorritor.bourse.adapters.ChatAdapter.ChatViewHolder).binding.btnMore.performClick()
            val menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            val list = ir.lorritor.bourse.views(menu).first { it is android.widget.ListView } as android.widget.ListView
            list.performItemClick(null, (0 until list.adapter.count).first { (list.adapter.getItem(it) as android.view.MenuItem).itemId == R.id.action_delete }, 0)
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        }
        delete(1)
        waitFor { replies.adapter?.itemCount == 1 }
        assertFalse(call("comments?post=1", AppState.authToken).contains("پاسخ 1"))
        server.route("DELETE", "comments/{id}") { stubs.server.StubServer.Status(500, "x") }
        delete(0)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(1, replies.adapter?.itemCount)
    }

    /** The user's first post in an instrument's empty chat room, sent by touch, takes the room's empty words away. */
    @Test
    fun aFirstPostInAnEmptyChatRoomHidesItsEmptyWords() {
        val main = startRegistered()
        socialName("sara")
        val room = openChatRoom(main)
        val empty = room.findViewById<View>(R.id.txt_empty)
        waitFor { empty.isShown }
        room.findViewById<EditText>(R.id.edit_text).setText("فولاد را خریدم")
        touch(room.findViewById(R.id.btn_send))
        waitFor { rows(room.findViewById(R.id.recycler_chat)) == 1 }
        assertFalse("the empty words stay over the first post", empty.isShown)
    }
}
