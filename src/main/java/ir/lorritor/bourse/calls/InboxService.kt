/*
 * Declares the Retrofit endpoints for the v2 inbox (listing items by type and page, voting,
 * deleting, and counting unseen items) and the Gson-mapped classes their JSON replies decode into.
 * Each method returns an unexecuted Call that the caller must enqueue or execute. An Inbox item
 * may hold nested CommentInfo and PersonalInfo, and derives a display date and a visibility flag
 * from its fields and the app's current user.
 */
package ir.lorritor.bourse.calls

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.calls.ContactApi.ContactResult
import ir.lorritor.bourse.calls.NoteApi.NoteSubmitResult
import com.google.gson.annotations.SerializedName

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

    /**
     * Retrofit leaves any null argument out of the query string, so type, page and c are each
     * optional.
     */
    @GET("v2/inbox/type")
    fun getInboxes(@Query("type") type: Int?, @Query("page") page: Int?, @Query("c") c: Boolean?): Call<InboxResult>

    @FormUrlEncoded
    @POST("v2/inbox/vote")
    fun voteInbox(@Field("inbox_id") inboxId: String, @Field("vote") vote: Int): Call<ContactResult>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path= "v2/inbox", hasBody = true)
    fun deleteInbox(@Field("inboxId") inboxId: String): Call<NoteSubmitResult>

    /**
     * A null date drops the date parameter from the request.
     */
    @GET("v2/inbox/count/notseen")
    fun getNotSeenCount(@Query("date") date: Date?): Call<InboxCountResult>

    /**
     * Besides the page of items, the reply carries separate unseen counts for public and personal
     * items.
     */
    data class InboxResult(
            @SerializedName("inbox") var inbox: ArrayList<Inbox>,
            @SerializedName("notSeenCountPublic") var notSeenCountPublic: Int,
            @SerializedName("notSeenCountPersonal") var notSeenCountPersonal: Int)

    /**
     * Unseen counts for four sections, read from the snake_case JSON keys.
     */
    data class InboxCountResult(
            @SerializedName("count_inbox") var count_inbox: Int,
            @SerializedName("count_faq") var count_faq: Int,
            @SerializedName("count_education") var count_education: Int,
            @SerializedName("count_buysignal") var count_buysignal: Int)

    data class Inbox(
            @SerializedName("_id") var _id: String,
            @SerializedName("title") var title: String,
            @SerializedName("message") var message: String,
            @SerializedName("image_url") var image_url: String,
            @SerializedName("links") var links: ArrayList<String>?,
            @SerializedName("seen") var seen: Boolean,
            @SerializedName("created_date") var created_date: Date,
            @SerializedName("type") var type: Int,
            @SerializedName("question") var question: String,
            @SerializedName("supporter_name") var supporter_name: String,
            @SerializedName("vote") var vote: Int,
            @SerializedName("vote_up_count") var vote_up_count: Int,
            @SerializedName("vote_down_count") var vote_down_count: Int,
            @SerializedName("membership") var membership: Boolean,
            @SerializedName("tags") var tags: String,
            @SerializedName("hide_vote") var hide_vote: Boolean,
            @SerializedName("comment_info") var comment_info: CommentInfo?,
            @SerializedName("personal_info") var personal_info: PersonalInfo?,
            @SerializedName("extend_membership") var extend_membership: Boolean,
            @SerializedName("discount_code") var discount_code: String?,
            @SerializedName("pishro") var pishro: Boolean,
            @SerializedName("campaign") var campaign: Boolean) {
        // Declared outside the constructor, so it is left out of equals, hashCode, copy and
        // toString, and it starts false.
        var flagged = false
        // This has no backing field, so the string is rebuilt from created_date on every read.
        val formattedDate: String
            get() = Helpers.formatDate(created_date, "y/m/d - H:i")
        // Hidden when votes are hidden, or when the item needs a membership the current user lacks
        val isHiddenForUser: Boolean
            get() {
                // Because hide_vote is checked first, the membership lookup runs only when votes
                // are not hidden.
                if (hide_vote) return true
                if (membership && !AppState.currentUser?.hasActiveMembership()!!) return true
                return false
            }
    }

    /**
     * Ties an inbox item to a post and a comment on it.
     */
    data class CommentInfo(
            @SerializedName("post_id") var post_id: Int,
            @SerializedName("post_text") var post_text: String,
            @SerializedName("comment_username") var comment_username: String,
            @SerializedName("comment_text") var comment_text: String,
            @SerializedName("comment_id") var comment_id: Int)

    data class PersonalInfo(
            @SerializedName("personal_id") var personal_id: Int,
            @SerializedName("personal_text") var personal_text: String,
            @SerializedName("personal_username") var personal_username: String)
}
