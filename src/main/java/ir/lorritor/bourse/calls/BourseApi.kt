/*
 * Declares the Retrofit client for a social REST service: users, posts, comments, votes, reports
 * and follow or block relationships, each call mapped to one endpoint. Responses are Gson-mapped
 * into the nested data classes, and post and comment lists share the ChatResult paging envelope,
 * driven by limit and offset queries. Chat adds client-only fields on top of the server ones, and
 * has helpers that parse its timestamps and handle the "#symbol#" text prefix. That prefix is only
 * honoured on posts whose tags contain SPECIAL_TAG.
 */
package ir.lorritor.bourse.calls

import ir.lorritor.bourse.AppState
import com.google.gson.annotations.SerializedName
import saman.zamani.persiandate.PersianDateFormat
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths are relative, so Retrofit resolves them against the base URL of whatever instance creates
 * this interface, and every method returns an unexecuted Call that the caller must execute or
 * enqueue.
 */
interface BourseApi {
    data class ChatUser(
        @SerializedName("id") var id: String?,
        @SerializedName("username") var username: String?,
        @SerializedName("reported") var reported: Boolean,
        @SerializedName("username_changed_at") var username_changed_at: Double?,
        @SerializedName("blocked_until") var blocked_until: String?,
    ) {
        /**
         * Returns null for a missing or blank value; otherwise it reads the string as a Gregorian
         * "yyyy-MM-dd HH:mm:ss" time, and no catch surrounds the parse.
         */
        fun getBlockedUntilDate(): Date? {
            return if (blocked_until.isNullOrBlank()) {
                null
            } else {
                PersianDateFormat("yyyy-MM-dd HH:mm:ss").parseGrg(blocked_until!!, "yyyy-MM-dd HH:mm:ss").toDate()
            }
        }
    }

    /**
     * One shape serves both posts and comments; the JSON keys "avatar" and "mem" land in
     * avatar_url and membership_type.
     */
    data class Chat(
        @SerializedName("id") var id: Int,
        @SerializedName("user") var user: String,
        @SerializedName("username") var username: String,
        @SerializedName("text") var text: String,
        @SerializedName("image") var image: String,
        @SerializedName("avatar") var avatar_url: String?,
        @SerializedName("tags") var tags: ArrayList<String>,
        @SerializedName("time") var time: String,
        @SerializedName("edited_at") var edited_at: String?,
        @SerializedName("likes") var likes: Int,
        @SerializedName("dislikes") var dislikes: Int,
        @SerializedName("comments") var comments: Int,
        @SerializedName("replies") var replies: Int,
        @SerializedName("post") var post: Int,
        @SerializedName("reply_to") var reply_to: Int?,
        @SerializedName("my_vote") var my_vote: Int,
        @SerializedName("my_follow") var my_follow: Int,
        @SerializedName("user_verified") var user_verified: Boolean,
        @SerializedName("view") var view: Int,
        @SerializedName("stories") var stories: Int,
        @SerializedName("mem") var membership_type: Int,
    ) {
        /**
         * The fields declared in the body are outside the data-class constructor, so equals,
         * hashCode, toString and copy() ignore them, and a copy starts them at these defaults.
         */
        var replyCount: Int? = null
        var score: Int = 0
        var deleted: Boolean = false
        var pendingCount: Int = 0
        var selected: Boolean = false
        var verified: Boolean? = null
        var pinned = false
        var childChats: ArrayList<Chat>? = null
        var sticker: String? = null
        var note: String? = null

        /**
         * Unlike getEditedDate, there is no null or blank check here, because time is declared
         * non-null.
         */
        fun getTimeAsDate(): Date {
            return PersianDateFormat("yyyy-MM-dd HH:mm:ss").parseGrg(time, "yyyy-MM-dd HH:mm:ss").toDate()
        }

        fun getEditedDate(): Date? {
            return if (edited_at.isNullOrBlank()) {
                null
            } else {
                PersianDateFormat("yyyy-MM-dd HH:mm:ss").parseGrg(edited_at!!, "yyyy-MM-dd HH:mm:ss").toDate()
            }
        }

        // Text without the leading "#symbol#" prefix of a tagged post
        fun getPlainText(): String {
            // The strip happens only when getTagFromText finds a prefix. For example,
            // "#ABC#\nhello" on a post tagged SPECIAL_TAG becomes "hello", because the pattern's
            // trailing \s* also removes the newline.
            return if (getTagFromText() != null) {
                text.replace(TAG_PATTERN, "")
            } else text
        }

        // Symbol from the leading "#symbol#" prefix, only for posts carrying the special tag
        fun getTagFromText(): String? {
            // The null check on tags matters because Gson can leave a non-null Kotlin property
            // null when the key is absent. Text starting "#XYZ# ..." yields "XYZ", while a symbol
            // longer than 30 characters or containing '#' gives no match and so null.
            return if (tags != null && tags.contains(SPECIAL_TAG)) {
                val matchResult = TAG_PATTERN.find(text)
                matchResult?.groupValues?.get(1)
            } else null
        }

        /**
         * Carries the current symbol over to replacement text, so "#XYZ#\nold" with newText "new"
         * gives "#XYZ#\nnew". Without a symbol, newText comes back unchanged. newText is expected
         * to be plain, since any prefix it already has is kept and a second one is added.
         */
        fun applyTagPrefix(newText: String): String {
            return getTagFromText()?.let {
                format(newText, it)
            } ?: newText
        }

        fun getFullAvatarUrl(): String? {
            return avatar_url?.takeIf { it.isNotBlank() }?.let {
                if (it.startsWith("http://") || it.startsWith("https://")) {
                    it
                } else {
                    "${AppState.socialUrl}/media/$avatar_url"
                }
            }
        }

        /**
         * Reads any positive post id as a link to a parent post; zero or a negative value means
         * none.
         */
        fun hasPost(): Boolean {
            return post > 0
        }

        companion object {
            const val SPECIAL_TAG = "آپشن"
            /**
             * The ^ anchor means only a prefix at the very start of the text counts; a "#...#"
             * further along is neither read nor stripped.
             */
            val TAG_PATTERN = Regex("^#([^#\\n]{1,30})#\\s*")

            /**
             * The output always matches TAG_PATTERN when the symbol is 1 to 30 characters with no
             * '#' or newline, so getPlainText and getTagFromText undo it exactly.
             */
            fun format(text: String, symbol: String): String = "#$symbol#\n$text"
        }
    }

    /**
     * This is the paging envelope: count is the server total, and next and previous hold the
     * neighbouring page links or null at either end.
     */
    data class ChatResult(
        @SerializedName("results") var results: ArrayList<Chat>,
        @SerializedName("count") var count: Int,
        @SerializedName("next") var next: String?,
        @SerializedName("previous") var previous: String?,
    )

    data class FollowInfoResult(
        @SerializedName("follower") var follower: Int,
        @SerializedName("following") var following: Int,
        @SerializedName("user_verified") var user_verified: Boolean,
    )

    data class FollowStatusResult(
        @SerializedName("is_follower") var is_follower: Boolean,
        @SerializedName("is_following") var is_following: Boolean
    )

    data class FollowUsersResult(
        @SerializedName("id") var id: String?,
        @SerializedName("username") var username: String?,
        @SerializedName("time") var time: String,
        @SerializedName("verified") var verified: Boolean,
        @SerializedName("avatar") var avatar_url: String?,
        @SerializedName("my_follow") var my_follow: Int
    ) {
        /**
         * Unlike Chat.getFullAvatarUrl, this always puts the media base in front, with no check
         * for an absolute http(s) URL.
         */
        fun getAvatarFullUrl(): String? {
            return avatar_url?.takeIf { it.isNotBlank() }?.let { "${AppState.socialUrl}/media/$it" }
        }

        fun getTimeAsDate(): Date {
            // A fresh formatter is built on each call, so no SimpleDateFormat instance is shared.
            // It uses the default time zone, and parse ignores trailing text such as fractional
            // seconds.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            return try {
                dateFormat.parse(time) as Date
            } catch (e: Exception) {
                Date()
            }
        }
    }

    /**
     * Shared response for deletes, votes and relationship calls; every field is declared non-null.
     */
    data class Result(
        @SerializedName("result") var result: Boolean,
        @SerializedName("instrument") var instrument: Boolean,
        @SerializedName("limit1") var limit1: Boolean,
        @SerializedName("limit2") var limit2: Boolean,
        @SerializedName("id") var id: String,
        @SerializedName("user") var user: Int,
    )

    data class SearchUserResult(
        @SerializedName("results") var results: ArrayList<FollowUsersResult>,
        @SerializedName("count") var count: Int,
        @SerializedName("next") var next: String?,
        @SerializedName("previous") var previous: String?,
    )

    @POST("users/")
    @FormUrlEncoded
    fun createUser(
        @Field("id") id: String,
        @Field("username") username: String,
    ): Call<ChatUser>

    @GET("users/{id}/")
    fun getUser(@Path("id") id: String): Call<ChatUser>

    @PATCH("users/{id}/")
    @FormUrlEncoded
    fun updateUser(
        @Path("id") id: String,
        @Field("username") username: String
    ): Call<ChatUser>

    @GET("feed/")
    fun getFeed(@Query("limit") limit: Int, @Query("offset") offset: Int): Call<ChatResult>

    /**
     * Retrofit leaves out a query whose value is null, so a null date sends no date parameter,
     * while a non-null Date is sent as its toString() form.
     */
    @GET("comments/")
    fun getCommentList(
        @Query("post") post: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("date") date: Date?,
    ): Call<ChatResult>

    /**
     * getBestPosts, getPostsByUser, getPosts and getPostsOrdered all hit v2/posts/ and differ only
     * in which filters they send; a null best is left out.
     */
    @GET("v2/posts/")
    fun getBestPosts(
        @Query("tags") tags: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("date") date: Date?,
        @Query("best") best: Boolean?,
    ): Call<ChatResult>

    @GET("search/users/")
    fun searchUsers(
        @Query("username") username: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Call<SearchUserResult>

    @GET("v2/posts/")
    fun getPostsByUser(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("date") date: Date?,
        @Query("user") user: String?,
    ): Call<ChatResult>

    @GET("v2/posts/")
    fun getPosts(
        @Query("tags") tags: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("date") date: Date?,
        @Query("user") user: String?,
    ): Call<ChatResult>

    @GET("v2/posts/")
    fun getPostsOrdered(
        @Query("tags") tags: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("order") order: String,
        @Query("date") date: Date?
    ): Call<ChatResult>

    @GET("v2/posts/{post_id}/")
    fun getPost(@Path("post_id") postId: Int?): Call<Chat>

    /**
     * Multipart create. Each tags element goes out as its own "tags" part, and a null image part
     * is skipped, giving a text-only post.
     */
    @Multipart
    @POST("posts/")
    fun createPost(
        @Part("text") text: RequestBody,
        @Part("tags") tags: Array<RequestBody>,
        @Part image: MultipartBody.Part?,
    ): Call<Chat>

    @Multipart
    @PATCH("posts/{id}/")
    fun updatePost(
        @Path("id") id: Int?,
        @Part("text") text: RequestBody,
        @Part image: MultipartBody.Part?,
    ): Call<Chat>

    /**
     * Form-encoded create. Each element of the tags array becomes a separate tags=value pair.
     */
    @FormUrlEncoded
    @POST("posts/")
    fun createPostWithTags(
        @Field("user") user: String,
        @Field("text") text: String,
        @Field("tags") tags: Array<String>
    ): Call<Chat>

    @FormUrlEncoded
    @PATCH("posts/{id}/")
    fun updatePostText(
        @Path("id") id: Int?,
        @Field("text") text: String
    ): Call<Chat>

    @FormUrlEncoded
    @PATCH("comments/{id}/")
    fun updateComment(
        @Path("id") id: Int?,
        @Field("text") text: String,
    ): Call<Chat>

    @DELETE("posts/{id}/")
    fun deletePost(@Path("id") id: Int?): Call<Result>

    @DELETE("comments/{id}/")
    fun deleteComment(@Path("id") id: Int?): Call<Result>

    @FormUrlEncoded
    @POST("comments/")
    fun createComment(
        @Field("user") user: String,
        @Field("post") post: Int,
        @Field("reply_to") replyTo: Int?,
        @Field("text") text: String
    ): Call<Chat>

    /**
     * Creates a vote with an explicit direction; voteComment posts to the same endpoint without
     * is_down.
     */
    @FormUrlEncoded
    @POST("commentvotes/")
    fun addCommentVote(
        @Field("comment") comment: Int,
        @Field("is_down") isDown: Boolean,
    ): Call<Result>

    @FormUrlEncoded
    @POST("commentvotes/")
    fun voteComment(
        @Field("comment") comment: Int
    ): Call<Result>

    /**
     * The PUT variants change an existing vote on the same endpoint, one with and one without
     * is_down.
     */
    @FormUrlEncoded
    @PUT("commentvotes/")
    fun updateCommentVote(
        @Field("comment") comment: Int,
        @Field("is_down") isDown: Boolean,
    ): Call<Result>

    @FormUrlEncoded
    @PUT("commentvotes/")
    fun updateVoteComment(
        @Field("comment") comment: Int
    ): Call<Result>

    @FormUrlEncoded
    @POST("postreports/")
    fun reportPost(
        @Field("user") user: String,
        @Field("reported_post") postId: Int,
        @Field("text") text: String,
    ): Call<Chat>

    @FormUrlEncoded
    @POST("commentreports/")
    fun reportComment(
        @Field("user") user: String,
        @Field("reported_comment") commentId: Int,
        @Field("text") text: String,
    ): Call<Chat>

    /**
     * The post votes follow the same pattern as the comment votes: POST creates, PUT updates, each
     * with or without is_down.
     */
    @FormUrlEncoded
    @POST("postvotes/")
    fun addPostVote(
        @Field("post") postId: Int,
        @Field("is_down") isDown: Boolean
    ): Call<Result>

    @FormUrlEncoded
    @PUT("postvotes/")
    fun updatePostVote(
        @Field("post") postId: Int,
        @Field("is_down") isDown: Boolean
    ): Call<Result>

    @FormUrlEncoded
    @PUT("postvotes/")
    fun updateVotePost(
        @Field("post") postId: Int
    ): Call<Result>

    @FormUrlEncoded
    @POST("postvotes/")
    fun votePost(
        @Field("post") postId: Int
    ): Call<Result>

    @HTTP(method = "DELETE", path = "postvotes/", hasBody = true)
    fun removePostVote(@Body body: RequestBody): Call<Result>

    @HTTP(method = "DELETE", path = "commentvotes/", hasBody = true)
    fun removeCommentVote(@Body body: RequestBody): Call<Result>

    @GET("relationship/info/{id}/")
    fun getFollowInfo(
        @Path("id") id: String,
    ): Call<FollowInfoResult>

    /**
     * The default is evaluated on each call, so the date query carries the current time unless the
     * caller passes null, which drops it.
     */
    @GET("relationship/status/{id}/")
    fun followStatus(
        @Path("id") id: String,
        @Query("date") date: Date? = Date(),
    ): Call<FollowStatusResult>

    /**
     * The target id goes both into the path and into the form field "id"; block, unblock, follow
     * and unfollow all share this shape.
     */
    @FormUrlEncoded
    @POST("relationship/block/{id}/")
    fun blockUser(
        @Path("id") id: String,
        @Field("id") userId: String = "",
    ): Call<Result>

    @FormUrlEncoded
    @POST("relationship/unblock/{id}/")
    fun unblockUser(
        @Path("id") id: String,
        @Field("id") userId: String = "",
    ): Call<Result>

    /**
     * Returns a bare list with no count or next link, unlike searchUsers, so the caller sees the
     * end of the pages only when a page comes back short or empty.
     */
    @GET("relationship/follower/{id}/")
    fun getFollowers(
        @Path("id") id: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Call<ArrayList<FollowUsersResult>>

    @FormUrlEncoded
    @POST("relationship/follow/{id}/")
    fun follow(
        @Path("id") id: String,
        @Field("id") userId: String = "",
    ): Call<Result>

    @FormUrlEncoded
    @POST("relationship/unfollow/{id}/")
    fun unfollow(
        @Path("id") id: String,
        @Field("id") userId: String = "",
    ): Call<Result>

    @GET("relationship/following/{id}/")
    fun getFollowing(
        @Path("id") id: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Call<ArrayList<FollowUsersResult>>

    /**
     * Has no id in the path, unlike getFollowers and getFollowing, so the server decides whose
     * block list is returned.
     */
    @GET("relationship/blocklist/")
    fun getBlockList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Call<ArrayList<FollowUsersResult>>
}
