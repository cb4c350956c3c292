/*
 * Defines the Retrofit endpoints of a prediction contest and the Gson-mapped classes their JSON
 * responses become. The endpoints fetch contest info, fetch level results, post an option for a
 * level and revive a level. Both posts are form-encoded and return the same Result type. The level
 * class derives its expired, open and started states from its server open and end times against
 * AppState.now(), so those flags change as that clock moves.
 */
package ir.lorritor.bourse.calls

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers.Factory
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.ArrayList
import java.util.Date

public interface PredictionContestService {

    @GET("v2/prediction-contest")
    fun getContestInfo(): Call<PredictionContestInfoResult>

    @GET("v2/prediction-contest/level")
    fun getLevelResult(@Query("d") d: Date = Date()): Call<PredictionContestResult>

    @FormUrlEncoded
    @POST("v2/prediction-contest/level")
    fun predictLevel(
        @Field("l") level: Int,
        @Field("o") option: Int,
    ): Call<Result>

    @FormUrlEncoded
    @POST("v2/prediction-contest/revive")
    fun reviveLevel(
        @Field("l") level: Int,
    ): Call<Result>

    /**
     * Holds the outcome of both a prediction and a revive; credit_low and credit_needed report a
     * credit shortfall alongside the result flag.
     */
    data class Result constructor(
        @SerializedName("result") var result: Boolean,
        @SerializedName("instrument") var instrument: Boolean,
        @SerializedName("limit1") var limit1: Boolean,
        @SerializedName("limit2") var limit2: Boolean,
        @SerializedName("message") var message: String,
        @SerializedName("id") var id: String,

        @SerializedName("credit_low") var credit_low: Boolean,
        @SerializedName("credit_needed") var credit_needed: Int,
    )

    data class PredictionContestLevel(
        @SerializedName("id") var id: Int,
        @SerializedName("day") var day: String,
        @SerializedName("question") var question: String,
        @SerializedName("options") var options: ArrayList<PredictionContestOption>,
        @SerializedName("answer") var answer: Int,
        @SerializedName("vote") var vote: Int?,
        @SerializedName("revived") var revived: Boolean?,
        @SerializedName("winners") var winners: Int?,
        @SerializedName("revive") var revive_amount: String?,

        @SerializedName("open_time") var open_time: Date,
        @SerializedName("end_time") var end_time: Date,
    ) {
        // The strict > means that at exactly end_time a level is neither expired nor open.
        val isExpired get() = AppState.now() > end_time
        // Open from open_time (inclusive) until end_time (exclusive)
        val isOpen get() = AppState.now() >= open_time && AppState.now() < end_time
        // Started once open_time has come, whether or not it has ended since
        val isStarted get() = AppState.now() >= open_time
        // A null, empty or whitespace-only revive amount means no revive is offered.
        val hasRevive get() = !revive_amount.isNullOrBlank()
    }


    data class PredictionContestOption(
        @SerializedName("id") var id: Int,
        @SerializedName("text") var text: String,
    )

    data class PredictionContestInfoResult(
        @SerializedName("open") var open: Boolean,
        @SerializedName("title") var title: String,
        @SerializedName("subtitle") var subtitle: String,
        @SerializedName("time") var time: Date,
        @SerializedName("rules") var rules: ArrayList<String>,
        @SerializedName("prize") var prize: String,
    )

    data class PredictionContestExistResult(
        @SerializedName("show") var show: Boolean,
        @SerializedName("open") var open: Boolean,
        @SerializedName("banner") var banner: String
    ){
        // On tablets, "_t" is inserted before the four-character file extension
        fun bannerForDevice(): String {
            if (Factory.isTablet()){
                val process = StringBuilder(banner)
                // Assumes the banner has at least four characters, or insert throws; for example,
                // "banner.png" (length 10) gets "_t" at index 6, giving "banner_t.png".
                process.insert(banner.length - 4, "_t")
                return process.toString()
            }else return banner
        }
    }

    data class PredictionContestPredict(
        @SerializedName("name") var name: String,
    )

    /**
     * levels is required, while predictions and winners may be null when the response omits them.
     */
    data class PredictionContestResult(
        @SerializedName("levels") var levels: ArrayList<PredictionContestLevel>,
        @SerializedName("predictions") var predictions: ArrayList<PredictionContestPredict>?,
        @SerializedName("winners") var winners: ArrayList<BourseApi.FollowUsersResult>?,
        @SerializedName("result") var result: Boolean,
        @SerializedName("title") var title: String,
        @SerializedName("subtitle") var subtitle: String,
    )

    data class PredictionContestWinner(
        @SerializedName("id") var id: String,
        @SerializedName("name") var name: String,
    )
}
