/*
 * Declares the Retrofit endpoints for a social feature (stories, profiles, top users, reports,
 * poll answers and direct chats), along with the Gson-mapped request and response classes they
 * exchange. A caller gets a Call from an interface method and executes or enqueues it. The JSON is
 * then decoded into the nested data classes through their @SerializedName keys, most of which are
 * single letters. Several classes turn server media names into full URLs under AppState.socialUrl
 * and turn epoch seconds into Date. The list responses share one paging shape: results, count,
 * next and previous.
 */
package ir.tapsell.plus

import android.text.TextWatcher
import com.google.gson.annotations.SerializedName
import ir.lorritor.bourse.AppState
import java.util.Date
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit creates the implementation at runtime. Each method only builds a Call, and nothing is
 * sent until the caller executes or enqueues it. Relative paths resolve against the base URL of
 * the Retrofit instance that creates this interface.
 */
interface SocialApi {

    /**
     * The Kotlin default creates a new Date() on every call, so successive requests carry
     * different query values. The Date becomes text through the Retrofit string converter, or
     * through toString() if no converter is registered.
     */
    @GET("v2/story/followings/")
    fun getStories(@Query("d") d: Date = Date()): Call<FollowingsStoriesResult>

    @GET("v2/story/id/{id}/")
    fun getStory(@Path("id") id: Int?, @Query("date") date: Date = Date()): Call<Story>

    @GET("v2/story/user/{id}/")
    fun getUserStories(
        @Path("id") id: String?,
        @Query("date") date: Date = Date()
    ): Call<UserStoriesResult>

    @GET("v2/users/info/{id}/")
    fun getUserProfile(
        @Path("id") id: String,
        @Query("date") date: Date = Date()
    ): Call<SocialProfile>

    /**
     * This posts to the same path as uploadStory but sends only the image part, with no "p" part.
     */
    @Multipart
    @POST("v2/story/")
    fun uploadStoryImage(@Part image: MultipartBody.Part?): Call<StoryResult>

    /**
     * The "p" part carries a caller-built RequestBody alongside the image in a single multipart
     * request.
     */
    @Multipart
    @POST("v2/story/")
    fun uploadStory(
        @Part image: MultipartBody.Part?, @Part("p") p: RequestBody
    ): Call<StoryResult>

    @HTTP(method = "DELETE", path = "v2/story/", hasBody = true)
    fun deleteStory(@Body body: SocialDeleteStoryBody): Call<StoryAnswerResult>

    @Multipart
    @PATCH("v2/users/avatar/")
    fun setUserAvatar(@Part image: MultipartBody.Part?): Call<Result>

    @PATCH("v2/users/bio/")
    fun setUserBio(@Body body: SocialSetUserBioBody): Call<Result>

    /**
     * Pages by limit and offset. For example, limit 20 with offset 40 asks for the third page of
     * twenty.
     */
    @GET("v2/users/best/")
    fun getBestUsers(
        @Query("limit") limit: Int, @Query("offset") offset: Int
    ): Call<BestUsersResult>

    @POST("v2/story/report/")
    fun reportStory(@Body body: SocialReportStoryBody): Call<StoryAnswerResult>

    @POST("v2/users/report/")
    fun reportUser(@Body body: SocialReportStoryBody): Call<StoryAnswerResult>

    @POST("v2/poll/answer/")
    fun answerPoll(@Body body: SocialPollAnswerBody): Call<StoryAnswerResult>

    @GET("v2/chat/list/")
    fun getChatList(
        @Query("limit") limit: Int, @Query("offset") offset: Int,
        @Query("date") date: Date?
    ): Call<SocialDirectListResult>

    @GET("v2/chat/{id}/")
    fun getChat(
        @Path("id") id: Int, @Query("limit") limit: Int, @Query("offset") offset: Int,
        @Query("date") date: Date?
    ): Call<SocialDirectRelationResult>

    @POST("v2/chat/")
    fun createDirect(@Body body: SocialDirectCreateBody): Call<SocialDirectCreateResponse>

    @DELETE("v2/chat/{id}/")
    fun deleteChat(@Path("id") id: String?): Call<Result>

    @GET("v2/chat/user/{id}/")
    fun getChatMessages(
        @Path("id") id: String, @Query("limit") limit: Int,
        @Query("offset") offset: Int, @Query("date") date: Date?
    ): Call<SocialDirectRelationResult>

    /**
     * A single response holds two separate user lists, results and results5, alongside the paging
     * fields.
     */
    data class BestUsersResult(
        @SerializedName("results") var results: ArrayList<BestUser>,
        @SerializedName("results5") var results5: ArrayList<BestUser>,
        @SerializedName("count") var count: Int,
        @SerializedName("next") var next: String?,
        @SerializedName("previous") var previous: String?,
    )

    data class BestUser(
        @SerializedName("a") var id: String?,
        @SerializedName("g") var username: String?,
        @SerializedName("h") var verified: Boolean,
        @SerializedName("i") var avatarUrl: String?,
        @SerializedName("k") var relation: Int,
        @SerializedName("l") var storyCount: Int,
        @SerializedName("w") var winCount: Int,
        @SerializedName("t") var total: Int,
    ) {
        // avatarUrl is first copied to a local val because a mutable var property cannot be
        // smart-cast after the null check. A null or empty name returns null. Otherwise, the name
        // "x.jpg" yields socialUrl + "/media/x.jpg".
        fun getFullAvatarUrl(): String? {
            val url = avatarUrl
            if (url != null && !url.isEmpty()) {
                return AppState.socialUrl + "/media/" + avatarUrl
            }
            return null
        }
    }

    data class SocialReportStoryBody(
        @SerializedName("id") var id: Int,
        @SerializedName("text") var text: String,
    )

    data class SocialSetUserBioBody(
        @SerializedName("d") var bio: String,
    )

    data class Result(
        @SerializedName("result") var result: Boolean,
        @SerializedName("id") var id: String,
    )

    data class SocialDeleteStoryBody(
        @SerializedName("a") var id: Int,
    )

    data class StoryAnswerResult(
        @SerializedName("result") var result: Boolean,
    )

    /**
     * Unlike the other result classes, here "result" is decoded as an Int rather than a Boolean.
     */
    data class StoryResult(
        @SerializedName("result") var result: Int,
    )

    data class UserStoriesResult(
        @SerializedName("results") var results: ArrayList<StoryExists>,
        @SerializedName("count") var count: Int,
        @SerializedName("next") var next: String?,
        @SerializedName("previous") var previous: String?,
    )

    /**
     * Each entry is only a story id with a seen flag; the story content is fetched separately
     * through getStory.
     */
    data class StoryExists(
        @SerializedName("a") var id: Int,
        @SerializedName("b") var seen: Boolean,
    )

    data class Story(
        @SerializedName("a") var id: Int,
        @SerializedName("b") var view_count: Int,
        @SerializedName("c") var story_url: String,
        @SerializedName("d") var time: Long,
        @SerializedName("e") var poll: StoryPoll?,
    ) {
        /**
         * This has no null or empty check. The result is always socialUrl + "/media/" + story_url,
         * even when story_url is empty.
         */
        fun getFullStoryUrl(): String {
            return AppState.socialUrl + "/media/" + story_url
        }

        /**
         * time holds epoch seconds, and Date needs milliseconds. Because the value is a Long,
         * 1700000000 becomes 1700000000000 without Int overflow.
         */
        fun getTimeAsDate(): Date {
            return Date(time * 1000)
        }
    }

    data class StoryRequest(
        @SerializedName("text") var text: String,
        @SerializedName("options") var options: Array<String>,
        @SerializedName("answer") var answer: String?,
        @SerializedName("type") var type: Int,
    )

    data class StoryPoll(
        @SerializedName("a") var id: Int,
        @SerializedName("b") var text: String,
        @SerializedName("c") var answer: String,
        @SerializedName("d") var user_answer: String?,
        @SerializedName("e") var type: Int,
        @SerializedName("f") var options: ArrayList<StoryPollOption>,
    ) {
        /**
         * Only type 2 counts as multiple choice; every other value reads as false.
         */
        val isMultipleChoice: Boolean
            get() = type == 2

    }

    data class StoryPollOption(
        @SerializedName("a") var id: Int,
        @SerializedName("b") var text: String,
        @SerializedName("c") var count: Int,
    ) {
        /**
         * selected and watcher are declared in the class body rather than the constructor. As a
         * result, the data-class equals, hashCode, copy and toString ignore them, and copy()
         * resets them to false and null. They hold local state that the server never sends.
         */
        var selected = false

        var watcher: TextWatcher? = null
    }

    data class FollowingsStoriesResult(
        @SerializedName("results") var results: ArrayList<FollowingsStories>,
        @SerializedName("count") var count: Int,
        @SerializedName("next") var next: String?,
        @SerializedName("previous") var previous: String?,
    )

    /**
     * Despite its name, count is a list of story id and seen pairs rather than a number, and it
     * can be null.
     */
    data class FollowingsStories(
        @SerializedName("a") var id: String,
        @SerializedName("b") var username: String,
        @SerializedName("c") var avatar_url: String?,
        @SerializedName("d") var count: ArrayList<StoryExists>?,
        @SerializedName("e") var live: LiveModels.LiveInfo?,
    ) {
        fun getFullAvatarUrl(): String? {
            val url = avatar_url
            if (url != null && !url.isEmpty()) {
                return AppState.socialUrl + "/media/" + avatar_url
            }
            return null
        }
    }

    data class SocialProfile(
        @SerializedName("a") var id: String?,
        @SerializedName("b") var feed_count: Int,
        @SerializedName("c") var analysis_count: Int,
        @SerializedName("d") var follower_count: Int,
        @SerializedName("e") var following_count: Int,
        @SerializedName("g") var username: String?,
        @SerializedName("h") var verified: Boolean,
        @SerializedName("f") var bio: String?,
        @SerializedName("i") var avatar_url: String?,
        @SerializedName("j") var created_date: Long,
        @SerializedName("k") var relation: Int,
        @SerializedName("l") var story_count: Int,
        @SerializedName("m") var message_count: Int,
        @SerializedName("mem") var membership_type: Int
    ) {
        /**
         * A relation of 1 or 3 counts as active, and 4 counts as blocked. Any other value is
         * neither active nor blocked.
         */
        val isRelationActive: Boolean
            get() {
                return relation == 1 || relation == 3
            }
        val relationBlocked: Boolean
            get() {
                return relation == 4
            }

        /**
         * Uses the same rule as the other avatar helpers: a null or empty avatar_url gives null,
         * and otherwise the name is appended under socialUrl + "/media/".
         */
        fun getFullAvatarUrl(): String? {
            val url = avatar_url
            if (url != null && !url.isEmpty()) {
                return AppState.socialUrl + "/media/" + avatar_url
            }
            return null
        }
    }

    data class SocialPollAnswerBody(
        @SerializedName("pid") var pid: Int,
        @SerializedName("aid") var aid: Int,
    )

    /**
     * Unlike the single-letter keys used elsewhere, the chat list JSON uses capitalised full-word
     * keys.
     */
    data class SocialDirectList(
        @SerializedName("Userid") var user: String,
        @SerializedName("Username") var username: String,
        @SerializedName("AvatarUrl") var avatar_url: String?,
        @SerializedName("Verified") var user_verified: Boolean,
        @SerializedName("ChatRelationID") var relation_id: Int,
        @SerializedName("TextStatus") var text_status: Int,
        @SerializedName("LastText") var last_text: String,
        @SerializedName("LastTime") var last_time: Long,
        @SerializedName("isNew") var is_new: Boolean,
    ) {
        fun getFullAvatarUrl(): String? {
            val url = avatar_url
            if (url != null && !url.isEmpty()) {
                return AppState.socialUrl + "/media/" + avatar_url
            }
            return null
        }

        /**
         * last_time is in epoch seconds, so it is multiplied by 1000 to get the milliseconds that
         * Date expects.
         */
        fun getLastDate(): Date {
            return Date(last_time * 1000)
        }
    }

    data class SocialDirectListResult(
        @SerializedName("results") var results: ArrayList<SocialDirectList>,
        @SerializedName("count") var count: Int,
        @SerializedName("next") var next: String?,
        @SerializedName("previous") var previous: String?,
    )

    data class SocialDirectCreateResponse(
        @SerializedName("t") var time: Long,
    )

    /**
     * replyTo is null for a message that is not a reply. With Gson's default settings, a null
     * field is left out of the serialized JSON.
     */
    data class SocialDirectCreateBody(
        @SerializedName("target") var target: String,
        @SerializedName("message") var message: String,
        @SerializedName("reply") var replyTo: Int?,
    )

    /**
     * Besides the paged messages, this response carries two Long values, seen and deliver, at the
     * conversation level.
     */
    data class SocialDirectRelationResult(
        @SerializedName("results") var results: ArrayList<SocialDirect>,
        @SerializedName("count") var count: Int,
        @SerializedName("next") var next: String?,
        @SerializedName("previous") var previous: String?,
        @SerializedName("seen") var seen: Long,
        @SerializedName("deliver") var deliver: Long,
    )

    /**
     * is_me is decoded as an Int rather than a Boolean. timeAsDate is a computed property, so it
     * builds a new Date from time (in seconds, multiplied by 1000) on every read.
     */
    data class SocialDirect(
        @SerializedName("Id") var id: Int,
        @SerializedName("reply") var reply_to: Int?,
        @SerializedName("Text") var text: String,
        @SerializedName("Time") var time: Long,
        @SerializedName("Status") var status: Int,
        @SerializedName("IsMe") var is_me: Int,
    ) {
        val timeAsDate: Date
            get() = Date(time * 1000)
    }
}
