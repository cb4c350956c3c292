package ir.lorritor.bourse.calls

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers.Factory
import com.google.gson.annotations.SerializedName as l34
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

    data class Result constructor(
        @l34("result") var result: Boolean,
        @l34("instrument") var instrument: Boolean,
        @l34("limit1") var limit1: Boolean,
        @l34("limit2") var limit2: Boolean,
        @l34("message") var message: String,
        @l34("id") var id: String,

        @l34("credit_low") var credit_low: Boolean,
        @l34("credit_needed") var credit_needed: Int,
    )

    data class PredictionContestLevel(
        @l34("id") var id: Int,
        @l34("day") var day: String,
        @l34("question") var question: String,
        @l34("options") var options: ArrayList<PredictionContestOption>,
        @l34("answer") var answer: Int,
        @l34("vote") var vote: Int?,
        @l34("revived") var revived: Boolean?,
        @l34("winners") var winners: Int?,
        @l34("revive") var revive_amount: String?,

        @l34("open_time") var open_time: Date,
        @l34("end_time") var end_time: Date,
    ) {
        // Strict comparison means that at exactly end_time a level is neither expired nor open,
        // because isOpen also excludes end_time.
        val isExpired get() = AppState.now() > end_time
        // Open from open_time (inclusive) until end_time (exclusive)
        val isOpen get() = AppState.now() >= open_time && AppState.now() < end_time
        // Started once open_time has come, whether or not it has ended since
        val isStarted get() = AppState.now() >= open_time
        // A null, empty or whitespace-only amount means no revive is offered for this level.
        val hasRevive get() = !revive_amount.isNullOrBlank()
    }


    data class PredictionContestOption(
        @l34("id") var id: Int,
        @l34("text") var text: String,
    )

    data class PredictionContestInfoResult(
        @l34("open") var open: Boolean,
        @l34("title") var title: String,
        @l34("subtitle") var subtitle: String,
        @l34("time") var time: Date,
        @l34("rules") var rules: ArrayList<String>,
        @l34("prize") var prize: String,
    )

    data class PredictionContestExistResult(
        @l34("show") var show: Boolean,
        @l34("open") var open: Boolean,
        @l34("banner") var banner: String
    ){
        // On tablets, "_t" is inserted before the four-character file extension
        fun bannerForDevice(): String {
            if (Factory.isTablet()){
                val process = StringBuilder(banner)
                // Assumes the banner ends in a four-character extension such as ".png":
                // "img/a.png" becomes "img/a_t.png". A banner shorter than four characters makes
                // insert throw StringIndexOutOfBoundsException.
                process.insert(banner.length - 4, "_t")
                return process.toString()
            }else return banner
        }
    }

    data class PredictionContestPredict(
        @l34("name") var name: String,
    )

    /**
     * A null predictions or winners list must be handled separately from an empty one.
     */
    data class PredictionContestResult(
        @l34("levels") var levels: ArrayList<PredictionContestLevel>,
        @l34("predictions") var predictions: ArrayList<PredictionContestPredict>?,
        @l34("winners") var winners: ArrayList<BourseApi.FollowUsersResult>?,
        @l34("result") var result: Boolean,
        @l34("title") var title: String,
        @l34("subtitle") var subtitle: String,
    )

    data class PredictionContestWinner(
        @l34("id") var id: String,
        @l34("name") var name: String,
    )
}
