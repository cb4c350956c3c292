/*
 * Declares the Retrofit endpoints for the strategy store. A GET returns four strategy lists, which
 * Gson maps by their @SerializedName keys, and two form-encoded POSTs like or rate a strategy by
 * id. Each method returns an unexecuted Call, so the caller decides when to execute or enqueue it.
 */
package ir.lorritor.bourse.calls

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface StrategyStoreApi {

    /**
     * Retrofit leaves a null query value out of the URL, so page=null sends no page parameter. If
     * the caller omits type, type=0 is sent.
     */
    @GET("v2/strategystore")
    fun store(@Query("name") name: String, @Query("page") page: Int?, @Query("type") type: Int? = 0): Call<StrategyStoreResult>

    data class StrategyStoreResult(
        @SerializedName("newStrategies") var newStrategies: ArrayList<CallStrategy.StrategyShare>,
        @SerializedName("popularStrategies") var popularStrategies: ArrayList<CallStrategy.StrategyShare>,
        @SerializedName("frequentStrategies") var frequentStrategies: ArrayList<CallStrategy.StrategyShare>,
        @SerializedName("efficientStrategies") var efficientStrategies: ArrayList<CallStrategy.StrategyShare>
    )

    data class ResultLike(
        @SerializedName("result") var result: Boolean
    )

    @FormUrlEncoded
    @POST("v2/strategystore/like")
    fun likeStrategy(@Field("id") id: String): Call<AlarmApi.TestResult>

    @FormUrlEncoded
    @POST("v2/strategystore/rate")
    fun rateStrategy(@Field("id") id: String, @Field("rate") rate: Int): Call<AlarmApi.TestResult>
}
