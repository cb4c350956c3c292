package ir.lorritor.bourse.calls

import com.google.gson.annotations.SerializedName as l34
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import java.util.ArrayList

interface PishroScoreApi {

    @GET("v2/pishro-score")
    fun getPishroScore(
    ): Call<PishroScoreResult>


    /**
     * Spending a score returns MembershipApi's response type, not a Pishro result class.
     */
    @FormUrlEncoded
    @POST("v2/pishro-score/use")
    fun useScore(@Field("sku") sku: String
    ): Call<MembershipApi.MembershipResponse>


    /**
     * Same path as getPishroScore; only the POST method and the form-encoded code field set this
     * call apart, so the two paths must change together.
     */
    @FormUrlEncoded
    @POST("v2/pishro-score")
    fun setCodeMelli(@Field("code") code: String
    ): Call<PishroSetCodeMelliResult>

    @GET("v2/pishro-score/history")
    fun getScoreHistory(
    ): Call<PishroScoreHistoryResult>



    data class PishroScoreResult(
        @field:l34("result") var result: Boolean,
        @field:l34("message") var message: String?,
        @field:l34("score") var score: Double,
        @field:l34("coefficient") var coefficient: Int,
        @field:l34("membershipPackages") var membershipPackages: ArrayList<MembershipApi.MembershipPackage>,
        @field:l34("scores") var scores: ArrayList<Int>
    )

    data class PishroSetCodeMelliResult(
        @field:l34("result") var result: Boolean,
        @field:l34("message") var message: String?
    )


    data class PishroScoreHistoryResult(
        @field:l34("result") var result: Boolean,
        @field:l34("message") var message: String?,
        @field:l34("scores") var scores: ArrayList<PishroScore>
    )

    /**
     * Only here does a property name differ from its key string: date uses score_date.
     */
    data class PishroScore(
        @field:l34("score") var score: Double,
        @field:l34("score_date") var date: String,
        @field:l34("desc") var desc: String?
    )
}
