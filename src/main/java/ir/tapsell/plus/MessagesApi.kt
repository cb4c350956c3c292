/*
 * Declares a Retrofit endpoint that fetches messages for an id, together with Gson-mapped types
 * for message records and message bodies. fetchMessages returns a list of StreamMessageResult
 * whose body is plain text. StreamMessageBody is a separate mapped type, and nothing here parses a
 * result's body into it.
 */
package ir.tapsell.plus

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Date
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MessagesApi {

  /**
   * The id fills the path segment, and Retrofit leaves out the date query parameter when it is
   * null.
   */
  @GET("rest/{id}/messages")
  fun fetchMessages(
    @Path("id") id: String,
    @Query("date") date: Date?
  ): Call<ArrayList<StreamMessageResult>>

  data class StreamMessageBody(
    @SerializedName("title") var title: String,
    @SerializedName("content") var content: String,
    @SerializedName("instrument_id") var instrumentId: String,
    @SerializedName("instrument_name") var instrumentName: String,
    @SerializedName("buy_signal") var buySignal: String,
    @SerializedName("inbox") var inbox: String,
    @SerializedName("alert") var alert: String,
    @SerializedName("rate") var rate: String,
    @SerializedName("education") var education: String,
    @SerializedName("delay") var delay: String,
    @SerializedName("time") var time: String,
    @SerializedName("perf") var perf: String,
    @SerializedName("comment") var comment: String,
    @SerializedName("personal_user_id") var personalUserId: String
  )

  /**
   * The body field holds raw text rather than a nested object, and both times are Long values.
   */
  data class StreamMessageResult(
    @SerializedName("id") var id: Int,
    @SerializedName("src") var src: String,
    @SerializedName("dst") var dst: String,
    @SerializedName("body") var body: String,
    @SerializedName("sendTime") var sendTime: Long,
    @SerializedName("recTime") var recTime: Long
  )
}
