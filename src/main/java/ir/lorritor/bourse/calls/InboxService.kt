package ir.lorritor.bourse.calls

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.calls.ContactApi.ContactResult
import ir.lorritor.bourse.calls.NoteApi.NoteSubmitResult
import com.google.gson.annotations.SerializedName as l34

import java.util.ArrayList
import java.util.Date

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query

interface InboxService {

    @GET("v2/inbox/type")
    fun getInboxes(@Query("type") type: Int?, @Query("page") page: Int?, @Query("c") c: Boolean?): Call<InboxResult>

    @FormUrlEncoded
    @POST("v2/inbox/vote")
    fun voteInbox(@Field("inbox_id") inboxId: String, @Field("vote") vote: Int): Call<ContactResult>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path= "v2/inbox", hasBody = true)
    fun deleteInbox(@Field("inboxId") inboxId: String): Call<NoteSubmitResult>

    @GET("v2/inbox/count/notseen")
    fun getNotSeenCount(@Query("date") date: Date?): Call<InboxCountResult>

    data class InboxResult(
            @l34("inbox") var inbox: ArrayList<Inbox>,
            @l34("notSeenCountPublic") var notSeenCountPublic: Int,
            @l34("notSeenCountPersonal") var notSeenCountPersonal: Int)

    data class InboxCountResult(
            @l34("count_inbox") var count_inbox: Int,
            @l34("count_faq") var count_faq: Int,
            @l34("count_education") var count_education: Int,
            @l34("count_buysignal") var count_buysignal: Int)

    data class Inbox(
            @l34("_id") var _id: String,
            @l34("title") var title: String,
            @l34("message") var message: String,
            @l34("image_url") var image_url: String,
            @l34("links") var links: ArrayList<String>?,
            @l34("seen") var seen: Boolean,
            @l34("created_date") var created_date: Date,
            @l34("type") var type: Int,
            @l34("question") var question: String,
            @l34("supporter_name") var supporter_name: String,
            @l34("vote") var vote: Int,
            @l34("vote_up_count") var vote_up_count: Int,
            @l34("vote_down_count") var vote_down_count: Int,
            @l34("membership") var membership: Boolean,
            @l34("tags") var tags: String,
            @l34("hide_vote") var hide_vote: Boolean,
            @l34("comment_info") var comment_info: CommentInfo?,
            @l34("personal_info") var personal_info: PersonalInfo?,
            @l34("extend_membership") var extend_membership: Boolean,
            @l34("discount_code") var discount_code: String?,
            @l34("pishro") var pishro: Boolean,
            @l34("campaign") var campaign: Boolean) {
        // Declared outside the constructor, so it is left out of equals, hashCode, copy and
        // toString.
        var flagged = false
        // Recomputed from created_date on every read.
        val formattedDate: String
            get() = Helpers.formatDate(created_date, "y/m/d - H:i")
        // Hidden when votes are hidden, or when the item needs a membership the current user lacks
        val isHiddenForUser: Boolean
            get() {
                // Checked first, so items with hidden votes never consult the current user.
                if (hide_vote) return true
                // Evaluated only for membership items. With no current user the safe call yields
                // null and !! throws, so a user must be set before reading this for such items.
                if (membership && !AppState.currentUser?.hasActiveMembership()!!) return true
                return false
            }
    }

    data class CommentInfo(
            @l34("post_id") var post_id: Int,
            @l34("post_text") var post_text: String,
            @l34("comment_username") var comment_username: String,
            @l34("comment_text") var comment_text: String,
            @l34("comment_id") var comment_id: Int)

    data class PersonalInfo(
            @l34("personal_id") var personal_id: Int,
            @l34("personal_text") var personal_text: String,
            @l34("personal_username") var personal_username: String)
}
