/*
 * Declares a Retrofit interface for four endpoints under v2/pishro-score: reading score,
 * coefficient and membership packages, spending score on a package chosen by sku, submitting a
 * code, and reading score history. Each method returns an unexecuted Call that the caller must
 * execute or enqueue. Gson fills the nested data classes, matching JSON keys through
 * @SerializedName on the backing fields.
 */
package ir.lorritor.bourse.calls

import com.google.gson.annotations.SerializedName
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
     * Spending score answers with MembershipApi's response type, not a class of its own.
     */
    @FormUrlEncoded
    @POST("v2/pishro-score/use")
    fun useScore(@Field("sku") sku: String
    ): Call<MembershipApi.MembershipResponse>


    /**
     * Posts to the same path that getPishroScore reads with GET, so only the HTTP method tells the
     * two apart.
     */
    @FormUrlEncoded
    @POST("v2/pishro-score")
    fun setCodeMelli(@Field("code") code: String
    ): Call<PishroSetCodeMelliResult>

    @GET("v2/pishro-score/history")
    fun getScoreHistory(
    ): Call<PishroScoreHistoryResult>



    data class PishroScoreResult(
        @field:SerializedName("result") var result: Boolean,
        @field:SerializedName("message") var message: String?,
        @field:SerializedName("score") var score: Double,
        @field:SerializedName("coefficient") var coefficient: Int,
        @field:SerializedName("membershipPackages") var membershipPackages: ArrayList<MembershipApi.MembershipPackage>,
        @field:SerializedName("scores") var scores: ArrayList<Int>
    )

    data class PishroSetCodeMelliResult(
        @field:SerializedName("result") var result: Boolean,
        @field:SerializedName("message") var message: String?
    )


    data class PishroScoreHistoryResult(
        @field:SerializedName("result") var result: Boolean,
        @field:SerializedName("message") var message: String?,
        @field:SerializedName("scores") var scores: ArrayList<PishroScore>
    )

    data class PishroScore(
        @field:SerializedName("score") var score: Double,
        @field:SerializedName("score_date") var date: String,
        @field:SerializedName("desc") var desc: String?
    )
}
