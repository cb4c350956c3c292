/*
 * Declares the Retrofit endpoints for fetching the current poll and posting the user's answers,
 * along with the Gson models they carry. getPoll returns a PollResult that wraps a nullable Poll,
 * and that Poll holds its choices as PollOption entries. The caller builds one PollVote per
 * answered option and sends the whole list to submitVotes, whose reply reuses ContactApi's result
 * type. Every model keeps its JSON-mapped fields private and exposes them through renamed
 * read-write properties. This lets the wire names in @SerializedName and the names callers use
 * change independently.
 */
package ir.lorritor.bourse.calls

import ir.lorritor.bourse.Helpers
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import java.util.Date

interface PollApi {

    @GET("v2/poll")
    fun getPoll(): Call<PollResult>

    /**
     * Both endpoints share the v2/poll path, and only the HTTP method decides whether a call reads
     * the poll or submits answers. Gson serializes the body as a JSON array of PollVote objects.
     */
    @POST("v2/poll")
    fun submitVotes(
        @Body votes: ArrayList<PollVote>,
    ): Call<ContactApi.ContactResult>


    /**
     * Both fields are nullable, so callers must check pollItem before reading a poll from it.
     */
    data class PollResult(
        @SerializedName("poll") private var poll: Poll?,
        @SerializedName("rate") private var rate: Boolean?,
    ) {
        var pollItem: Poll?
            get() = poll
            set(value) { poll = value }
        var rateItem: Boolean?
            get() = rate
            set(value) { rate = value }
    }

    /**
     * Gson sets these fields by reflection, so non-null types such as title or options are not
     * enforced when the JSON omits them.
     */
    data class Poll(
        @SerializedName("_id") private var _id: String,
        @SerializedName("title") private var title: String,
        @SerializedName("message") private var message: String,
        @SerializedName("image_url") private var image_url: String,
        @SerializedName("links") private var links: ArrayList<String>?,
        @SerializedName("open") private var open: Boolean,
        @SerializedName("created_date") private var created_date: Date,
        @SerializedName("options") private var options: ArrayList<PollOption>,
        @SerializedName("min_open_count") private var min_open_count: Int?,
    ) {
        var key: String
            get() = _id
            set(value) { _id = value }
        var titleText: String
            get() = title
            set(value) { title = value }
        var messageText: String
            get() = message
            set(value) { message = value }
        var image: String
            get() = image_url
            set(value) { image_url = value }
        var linkList: ArrayList<String>?
            get() = links
            set(value) { links = value }
        var isPollOpen: Boolean
            get() = open
            set(value) { open = value }
        var createdAt: Date
            get() = created_date
            set(value) { created_date = value }
        var optionList: ArrayList<PollOption>
            get() = options
            set(value) { options = value }
        var openCountThreshold: Int?
            get() = min_open_count
            set(value) { min_open_count = value }
        /**
         * This value is recomputed from created_date on every read and never stored. The pattern
         * string is handed unchanged to Helpers.Factory.formatDate.
         */
        val formattedDate get() = Helpers.Factory.formatDate(created_date, "y/m/d H:i")
    }

    /**
     * The false default for rate applies only when the object is built from Kotlin. Not every
     * parameter has a default, so there is no no-arg constructor for Gson to run.
     */
    data class PollOption(
        @SerializedName("index") private var index: Int,
        @SerializedName("name") private var name: String,
        @SerializedName("type") private var type: String,
        @SerializedName("custom_text") private var custom_text: Boolean,
        @SerializedName("custom_text_hint") private var custom_text_hint: String,
        @SerializedName("rate") private var rate: Boolean = false
    ) {
        var optionIndex: Int
            get() = index
            set(value) { index = value }
        var optionName: String
            get() = name
            set(value) { name = value }
        var optionType: String
            get() = type
            set(value) { type = value }
        var hasCustomText: Boolean
            get() = custom_text
            set(value) { custom_text = value }
        var hint: String
            get() = custom_text_hint
            set(value) { custom_text_hint = value }
        var isRated: Boolean
            get() = rate
            set(value) { rate = value }
    }

    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor. That lets PollVote() be
     * created empty and filled through the setters, and index stays at -1 until voteIndex is set.
     */
    data class PollVote(
        @SerializedName("_id") private var _id: String = "",
        @SerializedName("index") private var index: Int = -1,
        @SerializedName("selected") private var selected: Boolean = false,
        @SerializedName("text") private var text: String = ""
    ) {
        var voteKey: String
            get() = _id
            set(value) { _id = value }
        var voteIndex: Int
            get() = index
            set(value) { index = value }
        var selectedVote: Boolean
            get() = selected
            set(value) { selected = value }
        var textContent: String
            get() = text
            set(value) { text = value }
    }
}
